#!/usr/bin/env bash
# Called by Maven (exec-maven-plugin, generate-sources) after maven-dependency-plugin has
# copied every AAR into target/aar-files/ and target/test-aar-files/.
#  0. unpacks each AAR into target/aars/<group.artifact>-<version>/
#  1. puts each AAR's classes.jar (and libs/*.jar) into target/classes
#  2. runs Debian's aapt2: R.java for the app package and every AAR package, and a resources apk
#  3. writes com/android/tools/test_config.properties for Robolectric's binary resource mode
set -euo pipefail
BASE=$(cd "$1" && pwd)
TARGET=$2
APP_PACKAGE=${APP_PACKAGE:-com.daltavel.inkstone}
AAPT2=${AAPT2:-aapt2}
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AARS=$TARGET/aars
CLASSES=$TARGET/classes
RSRC=$TARGET/generated-sources/r
RES_OUT=$TARGET/android
FLAT=$TARGET/android/flat
TESTCFG=$TARGET/generated-test-resources/android/com/android/tools

command -v "$AAPT2" >/dev/null || { echo "aapt2 not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES missing: apt-get install android-framework-res" >&2; exit 1; }

mkdir -p "$CLASSES" "$RSRC" "$RES_OUT" "$TESTCFG" "$FLAT" "$AARS"

# 0. unpack AARs (again only when the .aar is newer than its directory)
for f in "$TARGET"/aar-files/*.aar; do
  d=$AARS/$(basename "$f" .aar)
  if [ ! -d "$d" ] || [ "$f" -nt "$d" ]; then
    rm -rf "$d"; mkdir -p "$d"
    (cd "$d" && jar xf "$f")
  fi
done

# 1. AAR classes
stamp=$AARS/.classes-extracted
if [ ! -f "$stamp" ] || [ ! -d "$CLASSES/android/support/v7/app" ] || [ -n "$(find "$AARS" -maxdepth 2 -name classes.jar -newer "$stamp" -print -quit)" ]; then
  for d in "$AARS"/*/; do
    for j in "$d"classes.jar "$d"libs/*.jar; do
      [ -f "$j" ] || continue
      (cd "$CLASSES" && jar xf "$j")
    done
  done
  # keep the Kotlin module files: they let kotlinc find the libraries' extension functions
  find "$CLASSES/META-INF" -type f ! -name '*.kotlin_module' -delete
  touch "$stamp"
fi

# 1b. test-only AARs: classes into target/test-aar-classes (surefire additionalClasspathElements)
mkdir -p "$TARGET/test-aar-classes"
for f in "$TARGET"/test-aar-files/*.aar; do
  [ -f "$f" ] || continue
  d=$TARGET/test-aars/$(basename "$f" .aar)
  if [ ! -d "$d" ] || [ "$f" -nt "$d" ]; then
    rm -rf "$d"; mkdir -p "$d"
    (cd "$d" && jar xf "$f")
    [ -f "$d/classes.jar" ] && (cd "$TARGET/test-aar-classes" && jar xf "$d/classes.jar")
  fi
done
rm -rf "$TARGET/test-aar-classes/META-INF"

# 2. aapt2: compile each AAR's res once, the app's res every time; link with the app last
# (an overlay that comes later wins; reverse name order puts appcompat after support-compat)
overlays=()
pkgs=()
for d in $(ls -d "$AARS"/*/ | sort -r); do
  d=${d%/}
  [ -f "$d/AndroidManifest.xml" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && [ "$pkg" != "$APP_PACKAGE" ] && pkgs+=("$pkg")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    z=$FLAT/$(basename "$d").zip
    [ -f "$z" ] || "$AAPT2" compile --dir "$d/res" -o "$z"
    overlays+=(-R "$z")
  fi
done
# packages whose R the code imports and that no AAR brings
pkgs+=(com.longtailvideo.jwplayer.vr)
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
rm -f "$FLAT/app.zip"
"$AAPT2" compile --dir "$BASE/src/main/res" -o "$FLAT/app.zip"
assets=()
[ -d "$BASE/src/main/assets" ] && assets=(-A "$BASE/src/main/assets")
# the AARs' assets (fonts) go into the apk as a packager merges them
for d in "$AARS"/*/assets; do [ -n "$(ls -A "$d")" ] && assets+=(-A "$d"); done
rm -rf "$RSRC"; mkdir -p "$RSRC"
"$AAPT2" link --auto-add-overlay \
  --custom-package "$APP_PACKAGE" \
  --extra-packages "$extra" \
  --manifest "$BASE/src/main/AndroidManifest.xml" \
  -I "$FRAMEWORK_RES" \
  "${overlays[@]}" -R "$FLAT/app.zip" \
  "${assets[@]}" \
  --java "$RSRC" \
  -o "$RES_OUT/resources.ap_"

# 3. Robolectric binary resources
cat > "$TESTCFG/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$RES_OUT/resources.ap_
android_custom_package=$APP_PACKAGE
PROPS
echo "android-prepare: $(ls "$AARS" | wc -l) AARs, extra packages: $extra"
