#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied to target/aars, merges their classes into
# this module's output, and has Debian's aapt make the R classes and the resource package
# (target/resources.ap_) from the app's manifest and res/ and the AARs' res/.
set -euo pipefail
cd "$(dirname "$0")"
app=$(cd .. && pwd)
aars=$(pwd)/target/aars
# RES_OUT lets a second run (for example a check of res/ alone) write elsewhere.
out=${RES_OUT:-$(pwd)/target}
framework=/usr/share/android-framework-res/framework-res.apk

rm -rf "$out/aar" "$out/generated-sources/r"
mkdir -p "$out/aar" "$out/classes" "$out/generated-sources/r"

# R classes the app's code names beside its own; androidx.cardview.R is committed with its numbers.
packages=(help.get.gethelp.city.la com.zopim.android.sdk)
res=()
for aar in "$aars"/*.aar; do
    dir="$out/aar/$(basename "$aar" .aar)"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d "$out/classes" -x 'META-INF/MANIFEST.MF' 2>/dev/null || true
    done
    package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    if [ -s "$dir/R.txt" ] && [ "$package" != androidx.cardview ]; then
        packages+=("$package")
    fi
    if [ -d "$dir/res" ]; then
        # What aapt v1 (API 29) can't read: bare <id/> values, android: attrs redeclared with a
        # format, and layouts that use an id before declaring it.
        find "$dir/res" -path '*/values*/*.xml' -exec sed -i \
            -e 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' \
            -e 's|<attr format="[a-z|]*" name="android:\([^"]*\)"\s*/>|<attr name="android:\1"/>|g' {} +
        find "$dir/res" -path '*/layout*/*.xml' -exec sed -i -e 's|="@id/|="@+id/|g' {} +
        res+=(-S "$dir/res")
    fi
done

assets=()
[ -d "$app/src/main/assets" ] && assets=(-A "$app/src/main/assets")
aapt package -f -m --auto-add-overlay \
    -M "$app/src/main/AndroidManifest.xml" \
    -S "$app/src/main/res" "${res[@]}" "${assets[@]}" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -I "$framework" \
    -J "$out/generated-sources/r" \
    -F "$out/resources.ap_"

# Robolectric's binary resource mode reads this from the test class path.
mkdir -p "$out/classes/com/android/tools"
cat > "$out/classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$app/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_merged_assets=$app/src/main/assets
android_custom_package=help.get.gethelp
PROPS
