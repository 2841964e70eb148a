#!/usr/bin/env bash
# android-res.sh BASEDIR BUILDDIR APP_PACKAGE MIN_SDK TARGET_SDK
# Run by Maven (exec-maven-plugin, phase generate-sources) after maven-dependency-plugin has
# copied the AARs to BUILDDIR/aar/<scope>/. It
#  1. unpacks each AAR; puts its classes.jar (and libs/*.jar) classes into BUILDDIR/classes
#     (compile scope) or BUILDDIR/test-classes (test scope), so that they are on Maven's class paths;
#  2. runs Debian's aapt over src/main/res plus every AAR's res/ (made aapt-v1-safe by
#     aar-res-filter.py), against Debian's Android 10 framework-res.apk: BUILDDIR/app-res.apk
#     (resources.arsc + binary XML, for Robolectric) and BUILDDIR/aapt/R.txt;
#  3. writes R.java for the app package and every AAR package (gen-r.py) and compiles them
#     with javac into BUILDDIR/classes.
set -euo pipefail
BASE=$1 OUT=$2 PKG=$3 MIN_SDK=${4:-21} TARGET_SDK=${5:-35}
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
if ! command -v aapt >/dev/null || [ ! -f "$FRAMEWORK" ]; then
  echo "android-res.sh: needs Debian's aapt and framework-res.apk: apt-get install -y aapt android-framework-res" >&2
  exit 1
fi
X=$OUT/aar-x            # unpacked AARs
GEN=$OUT/generated-sources/r
rm -rf "$X" "$GEN"
mkdir -p "$X" "$GEN" "$OUT/classes/META-INF" "$OUT/test-classes/META-INF"

# ---- 1. classes
for scope in compile test; do
  dest=$OUT/classes; [ "$scope" = test ] && dest=$OUT/test-classes
  for aar in "$OUT/aar/$scope"/*.aar; do
    [ -f "$aar" ] || continue
    n=$(basename "$aar" .aar)
    d=$X/$scope/$n
    mkdir -p "$d"
    unzip -q -o "$aar" -d "$d"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$j" ] || continue
      unzip -qq -o "$j" -x 'META-INF/MANIFEST.MF' 'META-INF/*.kotlin_module' 'META-INF/services/*' -d "$dest" \
        2> >(grep -v 'excluded filename not matched' >&2)
      # Kotlin finds top-level functions through META-INF/*.kotlin_module: keep each one,
      # renamed after its AAR so that two AARs' files of the same name don't overwrite each other
      for km in $(unzip -Z1 "$j" 'META-INF/*.kotlin_module' 2>/dev/null || true); do
        unzip -p "$j" "$km" > "$dest/META-INF/${n}__$(basename "$km")"
      done
      # ServiceLoader files: append, don't overwrite
      for sv in $(unzip -Z1 "$j" 'META-INF/services/*' 2>/dev/null || true); do
        [ "${sv%/}" = "$sv" ] || continue
        mkdir -p "$dest/META-INF/services"
        { unzip -p "$j" "$sv"; echo; } >> "$dest/$sv"
      done
    done
  done
done

# ---- 2. resources
# public resources of the framework-res.apk that aapt links against ("type name" a line)
FW_PUBLIC=$OUT/framework-public.txt
aapt dump resources "$FRAMEWORK" \
  | sed -nE 's/.*spec resource 0x01[0-9a-f]{6} android:([a-z]+)\/([^:]+): flags=0x4.*/\1 \2/p' > "$FW_PUBLIC"
lib_res=()
r_args=()
for d in "$X"/compile/*/; do
  p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" 2>/dev/null | head -1 | cut -d'"' -f2 || true)
  if [ -n "$p" ] && [ "$p" != "$PKG" ] && [ -s "$d/R.txt" ]; then r_args+=("$p=$d/R.txt"); fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then lib_res+=("$d/res"); fi
done
# aapt v1 knows no res/navigation: the app's navigation graphs go in as res/xml (same binary XML, which
# NavInflater reads) and R.navigation gets their ids (R.txt lines copied below)
APPRES=$OUT/app-res-src
rm -rf "$APPRES"; mkdir -p "$APPRES"
cp -r "$BASE/src/main/res/." "$APPRES/"
nav_names=()
if [ -d "$APPRES/navigation" ]; then
  mkdir -p "$APPRES/xml"
  for f in "$APPRES"/navigation/*.xml; do
    [ -f "$f" ] || continue
    nav_names+=("$(basename "$f" .xml)"); mv "$f" "$APPRES/xml/"
  done
  rm -rf "$APPRES/navigation"
fi
res_args=(-S "$APPRES")
if [ ${#lib_res[@]} -gt 0 ]; then
  while read -r r; do res_args+=(-S "$r"); done \
    < <(python3 "$(dirname "$0")/aar-res-filter.py" "$FW_PUBLIC" "$OUT/aar-res" "${lib_res[@]}")
fi
mkdir -p "$OUT/aapt"
aapt package -f --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" \
  "${res_args[@]}" \
  -I "$FRAMEWORK" \
  --min-sdk-version "$MIN_SDK" --target-sdk-version "$TARGET_SDK" \
  -J "$OUT/aapt" --output-text-symbols "$OUT/aapt" \
  -F "$OUT/app-res.apk"
for n in "${nav_names[@]}"; do
  sed -n "s/^int xml $n /int navigation $n /p" "$OUT/aapt/R.txt" >> "$OUT/aapt/R.txt"
done
# ---- 3. R classes: the app's (all symbols) and one per AAR (its R.txt symbols), compiled
#         straight into target/classes so that neither compiler has to parse them as sources
# the video player was a library module with its own R (com.valnezo.pnp.video.R): its resources are the app's
r_args+=("$PKG.video=$OUT/aapt/R.txt")
python3 "$(dirname "$0")/gen-r.py" "$OUT/aapt/R.txt" "$GEN" "$PKG" "${r_args[@]}"
"${JAVA_HOME:+$JAVA_HOME/bin/}javac" -nowarn -encoding UTF-8 --release 8 -d "$OUT/classes" \
  $(find "$GEN" -name R.java) 2> >(grep -v -e 'bootstrap class path' -e 'source value 8 is obsolete' \
     -e 'target value 8 is obsolete' -e 'To suppress warnings about obsolete' -e '^warning: \[options\]' -e '^[0-9] warnings\?$' >&2)
echo "android-res.sh: $(ls "$OUT/aar/compile" | wc -l) main AARs (${#lib_res[@]} with res), $(ls "$OUT/aar/test" 2>/dev/null | wc -l) test AARs, app-res.apk $(du -k "$OUT/app-res.apk" | cut -f1) KB"
