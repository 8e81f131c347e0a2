#!/bin/bash
# Build step run by Maven (generate-sources): unpacks the AARs onto the class path and has Debian's
# aapt make R and the resource apk from src/main/res and each AAR's res/.
# Usage: aar-res.sh <basedir> <build dir>
set -e
base="$1"; out="$2"
aars="$out/aars"; gen="$out/generated-sources/r"; classes="$out/classes"
mkdir -p "$gen" "$classes" "$out/unpacked" "$out/test-classes/com/android/tools"
resargs=(); pkgs=()
for aar in "$aars"/*.aar; do
	[ -e "$aar" ] || continue
	dir="$out/unpacked/$(basename "$aar" .aar)"
	if [ ! -d "$dir" ]; then
		mkdir -p "$dir"; unzip -q -o "$aar" -d "$dir"
		[ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$classes"
	fi
	if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
		resargs+=(-S "$dir/res")
		pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
	fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m -J "$gen" -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${resargs[@]}" \
	$([ -d "$base/src/main/assets" ] && echo -A "$base/src/main/assets") -I /usr/share/android-framework-res/framework-res.apk --auto-add-overlay \
	${extra:+--extra-packages "$extra"} -F "$out/resources.ap_"
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\n' "$(realpath "$out/resources.ap_")" \
	"$(realpath "$base/src/main/AndroidManifest.xml")" > "$out/test-classes/com/android/tools/test_config.properties"
