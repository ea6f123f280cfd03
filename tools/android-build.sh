#!/usr/bin/env bash
# Android part of the Maven build: puts the AARs' classes on the class path, compiles and links
# the resources of the libraries and the app with Debian's aapt2, writes R for the app and for
# each library package, and tells Robolectric where the manifest and the resource apk are.
set -euo pipefail
base=$1 target=$2 src=$3
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
APP_PACKAGE=zenrevo.tvcast.casttotv.screencast.miracast
mkdir -p "$target/classes" "$target/test-classes" "$target/aar-x" "$target/res-compiled"

unpack() { # aar folder, class output folder
  for aar in "$1"/*.aar; do
    name=$(basename "$aar" .aar) dir="$target/aar-x/$(basename "$aar" .aar)"
    [ -d "$dir" ] && continue
    mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d "$2" -x 'META-INF/*'
    done
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
      aapt2 compile --dir "$dir/res" -o "$target/res-compiled/$name.zip"
    fi
  done
}
unpack "$target/aar" "$target/classes"
[ -d "$target/test-aar" ] && unpack "$target/test-aar" "$target/test-classes"

rm -f "$target/res-compiled/app.zip"
aapt2 compile --dir "$base/src/main/res" -o "$target/res-compiled/app.zip"
libs=()
for z in "$target"/res-compiled/*.zip; do [ "$(basename "$z")" = app.zip ] || libs+=(-R "$z"); done
mkdir -p "$target/r-gen"
aapt2 link -I "$FRAMEWORK" --manifest "$base/src/main/AndroidManifest.xml" --auto-add-overlay \
  "${libs[@]}" -R "$target/res-compiled/app.zip" \
  --java "$target/r-gen" --output-text-symbols "$target/R.txt" -o "$target/resources.ap_"
cp -r "$target/r-gen/." "$src/"
python3 "$base/tools/library-r.py" "$target/R.txt" "$target/aar-x" "$src" "$APP_PACKAGE"

mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=$APP_PACKAGE
PROPS
