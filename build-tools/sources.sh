#!/usr/bin/env bash
# Source step of the app module (generate-sources): links every file under <src dir> into <out dir>,
# except the files named in <list> (paths relative to <src dir>, one a line, '#' comments): the first commit's
# files that are not compiled yet, and the copies that stay out (README says which and why).
# usage: sources.sh <src dir> <list> <out dir>
set -euo pipefail
SRC=$(cd "$1" && pwd); LIST=$2; OUT=$3
rm -rf "$OUT"; mkdir -p "$OUT"
sed -e 's/#.*//' -e 's/[[:space:]]*$//' "$LIST" | grep -v '^$' | sort -u > "$OUT.skip"
cd "$SRC"
find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's|^\./||' | sort | comm -23 - "$OUT.skip" | while IFS= read -r f; do
  mkdir -p "$OUT/$(dirname "$f")"; ln -s "$SRC/$f" "$OUT/$f"
done
echo "sources: $(find "$OUT" -type l | wc -l) files linked, $(wc -l < "$OUT.skip") left out"
