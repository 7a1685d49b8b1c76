#!/usr/bin/env bash
# Resource step of the app module (run by exec-maven-plugin in generate-sources).
# usage: aapt-res.sh <src/main dir> <target dir> <aars.txt from dependency:build-classpath -DincludeTypes=aar> <app package>
#        [<package> ...: more packages that get the app's whole R, as one APK's code does]
# Produces: target/generated-sources/r/**/R.java (app package + every AAR package with a non-empty R.txt),
#           target/aapt/resources.ap_ (resources.arsc + compiled xml + manifest), target/aapt/R.txt,
#           target/aapt/assets (merged), target/aapt/AndroidManifest.xml (manifest for Robolectric),
#           target/generated-test-resources/com/android/tools/test_config.properties
set -euo pipefail
M=$(cd "$1" && pwd); T=$2; LIST=$3; PKG=$4; shift 4
 W=$T/aapt; GEN=$T/generated-sources/r; TR=$T/generated-test-resources
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
rm -rf "$W" "$GEN"; mkdir -p "$W/aapt-r" "$W/aars" "$W/assets" "$GEN" "$TR/com/android/tools"
SARGS=(-S "$M/res")
EXTRA=(); RGEN=()
IFS=: read -ra AARS < "$LIST" || true
n=0
for aar in "${AARS[@]}"; do
  [[ "$aar" == *.aar ]] || continue
  n=$((n+1)); d="$W/aars/$(printf %03d $n)-$(basename "$aar" .aar)"; mkdir -p "$d"
  unzip -q -o "$aar" 'res/*' 'assets/*' AndroidManifest.xml R.txt -d "$d" 2>/dev/null || true
  p=$(tr '\n' ' ' < "$d/AndroidManifest.xml" | sed -n 's/.*<manifest[^>]*package="\([^"]*\)".*/\1/p')
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && SARGS+=(-S "$d/res")
  [ -d "$d/assets" ] && cp -rn "$d/assets/." "$W/assets/"
  if [ -n "$p" ] && [ -s "$d/R.txt" ] && [ "$p" != "$PKG" ]; then EXTRA+=("$p"); RGEN+=("$p=$d/R.txt"); fi
done
# make AGP/aapt2-style AAR values palatable to aapt1
# public resources of the framework-res used for linking (aapt1 cannot link android:lStar etc. of API > 29)
aapt dump resources "$FW" 2>/dev/null | grep -E "spec resource .*flags=0x40000000" | grep -oE "android:[a-z]+/[A-Za-z0-9_.]+" | sort -u > "$W/fw-public.txt"
java "$(dirname "$0")/AarResFix.java" --ids-out="$W/ids-res" --fw-public="$W/fw-public.txt" --max-sdk=${AAPT_MAX_SDK:-29} \
  --ro="$M/res" "$W"/aars/*/res
SARGS+=(-S "$W/ids-res")
[ -d "$M/assets" ] && cp -r "$M/assets/." "$W/assets/"
EXTRA_PKGS=$(printf '%s\n' "${EXTRA[@]}" | sort -u | paste -sd: -)
# merged manifest (library activities/providers/meta-data/permissions) for aapt and Robolectric; MERGE_MANIFEST=0: app's only
if [ "${MERGE_MANIFEST:-1}" = 1 ]; then
  java "$(dirname "$0")/ManifestMerge.java" "$M/AndroidManifest.xml" "$W/AndroidManifest.xml" "$PKG" "$W"/aars/*/AndroidManifest.xml
else
  cp "$M/AndroidManifest.xml" "$W/AndroidManifest.xml"
fi
set -x
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$W/AndroidManifest.xml" "${SARGS[@]}" -A "$W/assets" -I "$FW" \
  -F "$W/resources.ap_" -m -J "$W/aapt-r" --output-text-symbols "$W" ${AAPT_EXTRA_ARGS:-}
set +x
if [ "${R_MODE:-rgen}" = extra-packages ]; then
  # aapt1's own R.java for the app and every library package (each holds ALL symbols + javadoc: ~2 MB per package)
  aapt package -f -m --auto-add-overlay --no-version-vectors -M "$W/AndroidManifest.xml" "${SARGS[@]}" -I "$FW" -J "$GEN" \
    ${EXTRA_PKGS:+--extra-packages "$EXTRA_PKGS"} ${AAPT_EXTRA_ARGS:-}
else
  # app R with all symbols, library R with their own R.txt symbols, ids from the app's R.txt (as AGP does)
  java "$(dirname "$0")/RGen.java" "$W/R.txt" "$GEN" "$PKG=ALL" "${@/%/=ALL}" "${RGEN[@]}"
fi
cat > "$TR/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$W/AndroidManifest.xml
android_merged_assets=$W/assets
android_resource_apk=$W/resources.ap_
android_custom_package=$PKG
PROPS
echo "aapt-res: $n AARs, $((${#SARGS[@]}/2)) res dirs, R for $PKG + ${#EXTRA[@]} library packages"
