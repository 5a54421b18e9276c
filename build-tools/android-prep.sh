#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, phase generate-sources) after maven-dependency-plugin has
# copied every AAR dependency into $AAR_MAIN_DIR (compile scope) and $AAR_ALL_DIR (all scopes).
#
#  1. explodes each AAR under target/aar/exploded/<name>/
#  2. merges its classes.jar (+ libs/*.jar) into target/classes (main AARs) or
#     target/test-classes (test-only AARs such as androidx.test:monitor), which Maven already
#     puts on the compile / test class path
#  3. runs aapt once: R.java for the app package and, via --extra-packages, for every AAR
#     package (classes.jar files ship without R classes), plus the resource APK that
#     Robolectric loads (binary resources mode, see com/android/tools/test_config.properties)
set -euo pipefail

: "${BASEDIR:?}" "${BUILD_DIR:?}" "${AAR_MAIN_DIR:?}" "${AAR_ALL_DIR:?}"
: "${FRAMEWORK_RES:=/usr/share/android-framework-res/framework-res.apk}"
: "${RESOURCE_APK:=$BUILD_DIR/android/resources.ap_}"
: "${JAR_TOOL:=jar}"
AAPT=${AAPT:-aapt}
MANIFEST=${MANIFEST:-$BASEDIR/src/main/AndroidManifest.xml}
APP_RES=${APP_RES:-$BASEDIR/src/main/res}
APP_ASSETS=${APP_ASSETS:-$BASEDIR/src/main/assets}
GEN=${GEN_DIR:-$BUILD_DIR/generated-sources/r}
EXPLODED=$BUILD_DIR/aar/exploded
CLASSES=$BUILD_DIR/classes
TEST_CLASSES=$BUILD_DIR/test-classes

command -v "$AAPT" >/dev/null || { echo "android-prep: '$AAPT' not found (apt-get install aapt android-framework-res)" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "android-prep: $FRAMEWORK_RES missing (apt-get install android-framework-res)" >&2; exit 1; }

unzip_to() { # archive dest
  mkdir -p "$2"
  if command -v unzip >/dev/null; then
    unzip -qo "$1" -d "$2"
  else
    (cd "$2" && "$JAR_TOOL" xf "$(cd "$(dirname "$1")" && pwd)/$(basename "$1")")
  fi
}

manifest_package() { # AndroidManifest.xml -> package attribute
  tr '\n' ' ' <"$1" | sed -n 's/.*<manifest[^>]*[[:space:]]package="\([^"]*\)".*/\1/p'
}

mkdir -p "$EXPLODED" "$CLASSES" "$TEST_CLASSES"
res_dirs=()
packages=()
app_package=$(manifest_package "$MANIFEST")

explode() { # aar target-classes-dir
  local aar=$1 out=$2 name dir
  name=$(basename "$aar" .aar)
  dir=$EXPLODED/$name
  if [ ! -f "$dir/.done" ] || [ "$aar" -nt "$dir/.done" ]; then
    rm -rf "$dir"
    unzip_to "$aar" "$dir"
    touch "$dir/.done"
  fi
  # classes.jar holds no R classes; aapt --extra-packages generates them below
  [ -f "$dir/classes.jar" ] && unzip_to "$dir/classes.jar" "$out"
  if [ -d "$dir/libs" ]; then
    for j in "$dir"/libs/*.jar; do [ -f "$j" ] && unzip_to "$j" "$out"; done
  fi
  rm -rf "$out/META-INF/MANIFEST.MF"
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    [ "$out" = "$CLASSES" ] || echo "android-prep: WARNING test-only AAR $name has resources; they are not packaged" >&2
    [ "$out" = "$CLASSES" ] && res_dirs+=(-S "$dir/res")
  fi
  if [ -d "$dir/assets" ] && [ -n "$(ls -A "$dir/assets")" ]; then
    echo "android-prep: WARNING $name has assets; they are not packaged" >&2
  fi
  local pkg
  pkg=$(manifest_package "$dir/AndroidManifest.xml")
  if [ "$out" = "$CLASSES" ] && [ -n "$pkg" ] && [ "$pkg" != "$app_package" ]; then packages+=("$pkg"); fi
  return 0
}

shopt -s nullglob
for aar in "$AAR_MAIN_DIR"/*.aar; do explode "$aar" "$CLASSES"; done
for aar in "$AAR_ALL_DIR"/*.aar; do
  [ -f "$AAR_MAIN_DIR/$(basename "$aar")" ] || explode "$aar" "$TEST_CLASSES"
done

extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)

rm -rf "$GEN"
mkdir -p "$GEN" "$(dirname "$RESOURCE_APK")"
assets=()
[ -d "$APP_ASSETS" ] && assets=(-A "$APP_ASSETS")

# -S order = precedence: the app's res/ first, then the libraries'; --auto-add-overlay lets
# later directories add resources the first one does not define.
set -x
"$AAPT" package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MANIFEST" \
  -S "$APP_RES" "${res_dirs[@]}" \
  "${assets[@]}" \
  -I "$FRAMEWORK_RES" \
  -J "$GEN" \
  --extra-packages "$extra" \
  -F "$RESOURCE_APK"
