#!/usr/bin/env python3
"""Writes the shipped hairstyle catalogue and its placeholder art (run once; the output is committed).

- src/main/assets/hairStyle_database_new.db: SQLite, schema v2 of AppDatabase_Impl.createAllTables with its
  identity hash; one row per hairstyle. Flags come from the file-name tags (W/M gender, Top, F free / V locked,
  Try, Lo/Me/Sh length, Gs personal, Net remote). Local rows: fileName female/x.png, original/thumbnail
  file:///android_asset/female/x.png. Remote rows (Net): fileName x.png, original/thumbnail haircut/x.png in the
  masked form that StringMasker.removeSegment strips (five characters inserted at index 10), type Remote1.
- src/main/assets/{female,male}/*.png: the local hairstyles, one solid shape on a transparent ground with the face's
  oval left clear; stubs/backend/images/haircut/*.png: the remote ones alike, served by the backend replacement.
- src/main/assets/haircut_model_{asia,us}_{male,female}.png: model photos (a face oval at the template's face place on
  a plain ground).
- src/main/res/drawable-nodpi/hairstyle_mask.png: the editor's white mask, white with a clear oval where the face lies.
- src/main/res/drawable-nodpi/thumb_{female,male}_template_{1..3}.png, ic_main_model_*.png: thumbnails;
  banner_vip.png, banner_sudoku.png, ic_share_hairstyles.png: the main-page banners; undraw_*.png: the VIP
  screen's card pictures.
Usage: python3 build-tools/make-seed-assets.py   (from the repository root)
"""
import os, re, sqlite3, struct, zlib

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
ASSETS = os.path.join(ROOT, "src/main/assets")
DRAWABLE = os.path.join(ROOT, "src/main/res/drawable-nodpi")
REMOTE = os.path.join(ROOT, "stubs/backend/images/haircut")
IDENTITY_HASH = "d683d02007806b18d642a0b0480bb378"
MASK = "x7Kq2"

# The 54 names of SudokuTemplateRepositoryImpl (27 female, 27 male).
TEMPLATE_NAMES = """
3012.1001_W_Top_V_G_Lo_Yy_Net_38.png 3006.1004_W_V_G_Cu_Ba_Lo_Sn_Net_76.png 3010.1002_W_Top_V_G_Cu_Lo_Tm_Net_6.png
3006.1001_W_Top_V_G_Ba_Me_Sn_Net_28.png 3039.1001_W_V_G_Ba_Me_Sn_Net_36.png 3018.1003_W_V_G_Me_Zx_Net_43.png
3010.1001_W_Top_V_G_Ba_Sh_Tm_Net_20.png 3039.1003_W_V_G_Ba_Me_Sn_Net_42.png 3039.1004_W_V_Me_Sn_Net_15.png
3012.1005_W_Top_V_G_Cu_Ba_Lo_Yy_Net.png 3012.1004_W_Top_V_Try_G_Cu_Lo_Yy_Net.png 3000.1002_W_Top_V_Try_G_Cu_Lo_Gs_Net_10.png
3014.1005_W_Top_V_G_Ba_Me_Zx_Net_12.png 3039.1013_W_V_Ba_Me_Sn_Net_51.png 3018.1004_W_V_G_Cu_Me_Zx_Net_18.png
3051.1017_W_V_Cu_Me_Gs_Net_29.png 1006.1002_W_F_Me_Sn_Net_75.png 3052.1131_W_Top_V_G_Lo_Sn_Net.png
3010.1002_W_V_Ba_Sh_Gs_Net.png 997.1003_W_Top_F_Ba_Sh_Gs_Net.png 3052.1210_W_Top_V_G_Ba_Sh_Gs_Net.png
3052.1206_W_V_Cu_Ba_Sh_Gs_Net.png 3003_W_Top_V_G_Me_Gs_75.png 3007_W_Top_V_G_Ba_Me_Sn_78.png
3000.1001_W_Top_V_G_Cu_Ba_Me_Gs_Net_3.png 3000.1005_W_V_G_Sh_Gs_Net_64.png 3017_W_Top_V_G_Cu_Me_Zx_31.png
1000.1002_M_Top_F_Ba_Sh_Gs_Net.png 1000.1000_M_Top_F_Ba_Me_Gs_Net.png 3000.1008_M_Top_V_Ba_Sh_Gs_Net.png
3015.1126_M_V_Sh_Yg_Net.png 3015.1180_M_V_Sh_Ml_Net.png 3015.1064_M_V_Ba_Sh_Gs_Net.png
3000.1001_M_Top_V_Cu_Ba_Me_Wy_Net.png 3015.1132_M_V_Sh_Yg_Net.png 3000.1009_M_Top_V_Ba_Me_Gs_Net.png
3015.1009_M_V_Ba_Me_Gs_Net.png 3015.1179_M_V_Sh_Yg_Net.png 3049_M_V_Ba_Me_Gs_62.png
3015.1142_M_V_Cu_Ba_Me_Gs_Net.png 3015.1099_M_V_Ba_Sh_Gs_Net.png 3015.1014_M_V_Ba_Me_Gs_Net.png
3015.1141_M_V_Ba_Me_Gs_Net.png 3000.1004_M_Top_V_Ba_Me_Gs_Net.png 3015.1175_M_V_Ba_Me_Zc_Net.png
3007_M_Top_V_Try_G_Sh_Ml_13.png 3000.1005_M_Top_V_Me_Gs_Net.png 3014_M_Top_V_G_Sh_Zc_4.png
3006_M_Top_V_Try_G_Cu_Sh_Ml_10.png 3015.1044_M_V_Ba_Sh_Gs_Net.png 3015.1168_M_V_Sh_Yg_Net.png
3010_M_Top_V_G_Ba_Me_Wy_59.png 1008_M_F_Sh_Gs_74.png 3015.1163_M_V_Me_Gs_Net.png
""".split()

# A few more local ones, so every gender has free ones in every length and a long male one.
EXTRA_NAMES = """
1001_W_Top_F_Lo_Yy_1.png 1002_W_Top_F_Ba_Lo_Sn_2.png 1003_W_Top_F_Me_Zx_3.png 1004_W_F_Cu_Me_Tm_4.png
1005_W_Top_F_Ba_Sh_Gs_5.png 1007_W_F_Sh_Dd_6.png 1009_W_Top_F_Lo_Gs_7.png 3020_W_V_Lo_Dd_8.png
1010_M_Top_F_Sh_Zc_11.png 1011_M_Top_F_Me_Yg_12.png 1012_M_F_Lo_Wy_13.png 1013_M_Top_F_Cu_Sh_Ml_14.png
1014_M_F_Ba_Me_Dd_15.png 1015_M_Top_F_Lo_Gs_16.png 1016_M_V_Cu_Ba_Me_45.png 3021_M_V_Lo_Dd_17.png
""".split()

# HairCutCategory stored by sortOrder (Converters): Long 0, Medium 1, Short 2.
LENGTH = {"Lo": 0, "Me": 1, "Sh": 2}


def png(path, w, h, pixel):
    rows = b"".join(b"\x00" + b"".join(struct.pack("4B", *pixel(x, y)) for x in range(w)) for y in range(h))
    def chunk(t, d):
        return struct.pack(">I", len(d)) + t + d + struct.pack(">I", zlib.crc32(t + d) & 0xffffffff)
    data = b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", w, h, 8, 6, 0, 0, 0)) \
        + chunk(b"IDAT", zlib.compress(rows, 9)) + chunk(b"IEND", b"")
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, "wb") as f:
        f.write(data)


def ellipse(cx, cy, rx, ry, color, ground=(0, 0, 0, 0)):
    # ground: a colour, or the pixel function of what lies outside the ellipse.
    def pixel(x, y):
        if ((x - cx) / rx) ** 2 + ((y - cy) / ry) ** 2 <= 1:
            return color
        return ground(x, y) if callable(ground) else ground
    return pixel


def face(w, h, female):
    """The face oval (cx, cy, rx, ry) in a w x h picture placed on the template. HaircutEditUiModel.createFromEyePoints
    moves a photo's eye midpoint to (288/600 w, 286/800 h) (female) or (288/600 w, 297/800 h) (male), the eyes 85/600 w
    or 89/600 w apart. The oval stands to the eyes as the photo sheet's models' faces stand to the face stand-in's eyes
    ((0.38, 0.42) and (0.62, 0.42)): centre 0.44 eye distances below their midpoint, half-axes 1.3 and 1.82 of it."""
    d = w * (85 if female else 89) / 600
    return w * 288 / 600, h * (286 if female else 297) / 800 + 0.44 * d, 1.3 * d, 1.82 * d


def hair_png(path, female, index, length):
    # 120x160, a hair shape (ellipse) on a transparent ground with the face's oval (a little inside it) left clear;
    # length sets how far it reaches down.
    color = [(120, 60, 20, 255), (40, 30, 25, 255), (200, 160, 60, 255), (150, 40, 40, 255)][index % 4]
    ry = {0: 75, 1: 55, 2: 40}[length]
    cx, cy, frx, fry = face(120, 160, female)
    hair = ellipse(60, 10 + ry, 50 if female else 44, ry, color)
    png(path, 120, 160, ellipse(cx, cy, 0.9 * frx, 0.9 * fry, (0, 0, 0, 0), hair))


def mask_png(path, size=256):
    # HairCutEditView draws the mask under the hair into a square 1.95 x the view's shorter side about the view's
    # centre, which is the centre of the 3:4 picture rectangle; for a view of 3:4 or taller the square is 1.95 picture
    # widths. The clear oval holds both genders' face ovals there, a little lower for the mask's 4 px lift in views as
    # small as the 9-grid's cells (wider views make the square larger, and the face, which holds the centre, stays
    # inside).
    ovals = []
    for female in (True, False):
        cx, cy, rx, ry = face(600, 800, female)
        ovals.append(((cx - 300) / 600 / 1.95, (cy - 400) / 600 / 1.95, rx / 600 / 1.95, ry / 600 / 1.95))
    cx = sum(o[0] for o in ovals) / 2
    cy = sum(o[1] for o in ovals) / 2 + 0.01
    rx = max(o[2] for o in ovals)
    ry = max(o[3] for o in ovals) + abs(ovals[0][1] - ovals[1][1]) / 2
    png(path, size, size, ellipse(size * (0.5 + cx), size * (0.5 + cy), size * rx, size * ry, (0, 0, 0, 0),
                                  (255, 255, 255, 255)))


def row(name):
    tags = name[:-4].split("_")
    female = tags[1] == "W"
    remote = "Net" in tags
    length = next(LENGTH[t] for t in tags if t in LENGTH)
    priority = float(tags[0])
    if remote:
        path = "haircut/" + name
        masked = path[:10] + MASK + path[10:]
        source = (masked, name, 1, masked)  # ImageSourceType.Remote1
    else:
        file_name = ("female/" if female else "male/") + name
        uri = "file:///android_asset/" + file_name
        source = (uri, file_name, 0, uri)  # ImageSourceType.Local
    return dict(isFemale=int(female), priority=priority, isTop=int("Top" in tags), canTry=int("Try" in tags),
                isFromNet=int(remote), isFree=int("F" in tags), isPersonal=int("Gs" in tags),
                hairLengthStyle=length, isUnlock=0, isCollected=0,
                original=source[0], fileName=source[1], type=source[2], thumbnail=source[3])


def main():
    names = TEMPLATE_NAMES + EXTRA_NAMES
    assert len(TEMPLATE_NAMES) == 54 and len(set(names)) == len(names)
    db_path = os.path.join(ASSETS, "hairStyle_database_new.db")
    os.makedirs(ASSETS, exist_ok=True)
    if os.path.exists(db_path):
        os.remove(db_path)
    db = sqlite3.connect(db_path)
    db.execute("CREATE TABLE IF NOT EXISTS `HairCut` (`isFemale` INTEGER NOT NULL, `priority` REAL NOT NULL, `isTop` INTEGER NOT NULL, `canTry` INTEGER NOT NULL, `isFromNet` INTEGER NOT NULL, `isFree` INTEGER NOT NULL, `isPersonal` INTEGER NOT NULL, `hairLengthStyle` INTEGER NOT NULL, `createTime` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `isUnlock` INTEGER NOT NULL, `isCollected` INTEGER NOT NULL, `original` TEXT NOT NULL, `fileName` TEXT NOT NULL, `type` INTEGER NOT NULL, `thumbnail` TEXT NOT NULL)")
    db.execute("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
    db.execute("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, ?)", (IDENTITY_HASH,))
    rows = sorted((row(n) for n in names), key=lambda r: r["priority"])
    for i, r in enumerate(rows):
        cols = list(r)
        db.execute("INSERT INTO HairCut (%s) VALUES (%s)" % (",".join(cols), ",".join("?" * len(cols))),
                   [r[c] for c in cols])
        folder = ASSETS if r["type"] == 0 else REMOTE
        hair_png(os.path.join(folder, r["fileName"]), r["isFemale"], i, r["hairLengthStyle"])
    db.execute("PRAGMA user_version = 2")
    db.commit()
    db.execute("VACUUM")
    db.close()

    # The face stand-in reads sex probability = mean red / (mean red + mean blue) (the photo sheet's models reach the
    # editor as ic_main_model_*): the male models' ground is cool (0.43 to 0.46, Male), the female ones' warm (0.55 to
    # 0.57, Female).
    skin = (230, 190, 160, 255)
    grounds = {("asia", "male"): (160, 195, 245, 255), ("us", "male"): (150, 205, 240, 255),
               ("asia", "female"): (250, 200, 210, 255), ("us", "female"): (250, 210, 195, 255)}
    for region in ("asia", "us"):
        for gender in ("male", "female"):
            ground = grounds[region, gender]
            png(os.path.join(ASSETS, "haircut_model_%s_%s.png" % (region, gender)), 300, 400,
                ellipse(*face(300, 400, gender == "female"), skin, ground))
            png(os.path.join(DRAWABLE, "ic_main_model_%s_%s.png" % ("girl" if gender == "female" else "boy", region)),
                96, 128, ellipse(48, 64, 30, 42, skin, ground))
    mask_png(os.path.join(DRAWABLE, "hairstyle_mask.png"))
    # VIP screen pictures (RemoteBuyConfig's feature and description cards).
    for name, color in (("undraw_trending_48732j", (240, 140, 90, 255)), ("undraw_loading_49jw", (90, 170, 230, 255)),
                        ("undraw_searching_8lg8", (110, 190, 140, 255)), ("undraw_adventure_4ryv", (200, 120, 200, 255)),
                        ("undraw_balloons_43hh", (230, 200, 80, 255))):
        png(os.path.join(DRAWABLE, name + ".png"), 240, 160, ellipse(120, 80, 70, 60, color))
    # Main-page banners (MainPageRepositoryImpl): one colour each, a light shape on it.
    for name, color in (("banner_vip", (212, 175, 55, 255)), ("banner_sudoku", (80, 160, 120, 255)),
                        ("ic_share_hairstyles", (120, 110, 200, 255))):
        png(os.path.join(DRAWABLE, name + ".png"), 360, 120, ellipse(300, 60, 40, 40, (255, 255, 255, 255), color))
    for gender, color in (("female", (230, 120, 160, 255)), ("male", (90, 130, 220, 255))):
        for n in (1, 2, 3):
            ground = (250, 250, 250, 255)
            png(os.path.join(DRAWABLE, "thumb_%s_template_%d.png" % (gender, n)), 96, 96,
                lambda x, y, c=color, g=ground, k=n: c if (x // (96 // 3) + y // (96 // 3)) % 3 == k - 1 else g)


if __name__ == "__main__":
    main()
