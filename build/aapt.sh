#!/usr/bin/env bash
# Called by the pom at generate-sources with the paths of the AARs that the build depends on.
# Unpacks each AAR into target/aar/<group>.<artifact>, puts its classes into target/classes,
# makes R with Debian's aapt and writes Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
top=$(pwd)
out=target/aar
mkdir -p "$out" target/classes target/generated-sources/r target/test-classes/com/android/tools
res=(); packages=()
for aar in "$@"; do
    artifact_dir=$(dirname "$(dirname "$aar")")
    name=$(basename "$(dirname "$artifact_dir")").$(basename "$artifact_dir")
    dir=$out/$name
    if [ ! -f "$dir/.done" ]; then
        rm -rf "$dir"; mkdir -p "$dir"
        unzip -qo "$aar" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -f "$jar" ] && { unzip -qo "$jar" -d target/classes -x "META-INF/*" || [ $? -eq 11 ]; }
        done
        touch "$dir/.done"
    fi
    [ -d "$dir/res" ] && res+=(-S "$dir/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && packages+=("$pkg")
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --extra-packages "$extra" \
    -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J target/generated-sources/r -F target/resources.ap_
cat > target/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_resource_apk=$top/target/resources.ap_
PROPS
