#!/bin/bash
# usage: build-res.sh <basedir> <target dir> <framework-res.apk>
set -euo pipefail
BASE=$1; T=$2; FW=$3
AARS=$T/aars; GEN=$T/generated-sources/r; CLS=$T/classes
mkdir -p "$AARS"
mkdir -p "$GEN" "$CLS" "$T/generated-test-resources/com/android/tools"
RES_ARGS=(-S "$BASE/src/main/res"); PKGS=()
# aapt2-only syntax in AAR values -> aapt(1) syntax
fix_res() {
  [ -d "$1" ] || return 0
  find "$1" -path '*/values*' -name '*.xml' -exec sed -i \
    -e 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="android:\([^"]*\)"#<attr name="android:\1"#g' \
    -e 's#<attr name="android:lStar"/>##g' {} +
  # API 30+ only qualifiers reference framework resources missing from API-29 framework-res: drop them
  find "$1" -maxdepth 1 -type d -regex '.*-v3[0-9].*' -exec rm -rf {} +
  # aapt(1) rejects percent dimens (material >= 1.6): make them fractions and retarget references
  for n in $(grep -rhoE '<dimen name="[^"]+">[0-9.]+%</dimen>' "$1" | sed -E 's/<dimen name="([^"]+)".*/\1/'); do
    find "$1" -name '*.xml' -exec sed -i -E -e "s#<dimen name=\"$n\">([0-9.]+%)</dimen>#<item name=\"$n\" type=\"fraction\">\\1</item>#" -e "s#@dimen/$n([\"<])#@fraction/$n\\1#g" {} +
  done
  # aapt(1) wants an id declared before use: forward references as @+id
  find "$1" -path '*/layout*' -name '*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
}
# unzip each AAR (copied by maven-dependency-plugin copy-dependencies) once
for f in "$T"/aar-files/*.aar; do
  n=$(basename "$f" .aar); [ -d "$AARS/$n" ] && [ "$AARS/$n" -nt "$f" ] || { rm -rf "$AARS/$n"; unzip -qo "$f" -d "$AARS/$n"; fix_res "$AARS/$n/res"; }
  # AARs built against the support library: their classes renamed to AndroidX once, as Jetifier does
  case $n in *refresh-layout-kernel*) [ -d "$AARS/$n/jetified" ] || { unzip -qo "$AARS/$n/classes.jar" -d "$AARS/$n/jetified"; java "$BASE/Jetify.java" "$AARS/$n/jetified"; } ;; esac
done
for d in "$AARS"/*/; do
  # AAR classes (and bundled libs/*.jar) onto the class path: unpacked into target/classes
  if [ -d "$d/jetified" ]; then cp -r "$d/jetified/." "$CLS"; else [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$CLS"; fi
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$CLS"; done
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    RES_ARGS+=(-S "${d%/}/res"); PKGS+=("$pkg")
  fi
done
# the app's own R packages (every `import <pkg>.R` in the sources), all from the one res/ folder
PKGS+=(com.solrino.login com.solrino.area com.solrino.chat com.solrino.contact com.solrino.module_main
  com.solrino.module_me com.solrino.module_message com.solrino.module_notify com.solrino.module_web
  com.valrivel.lib_base com.valrivel.lib_widget com.valrivel.tools.help com.android.lib_bizpop com.brabedor.player)
EXTRA=$(IFS=:; echo "${PKGS[*]}")
ASSETS=$BASE/src/main/assets; mkdir -p "$ASSETS"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" "${RES_ARGS[@]}" -A "$ASSETS" \
  -I "$FW" -J "$GEN" -F "$T/resources.ap_" --extra-packages "$EXTRA"
# R.styleable.ColorStateListItem_android_lStar is read by androidx.core; alias it to ColorStateListItem_lStar
find "$GEN" -name R.java -exec sed -i -E 's#^(\s*public static (final )?int ColorStateListItem_lStar\s*=\s*[0-9]+;)#\1\n    public static final int ColorStateListItem_android_lStar = ColorStateListItem_lStar;#' {} +
cat > "$T/generated-test-resources/com/android/tools/test_config.properties" <<P
android_resource_apk=$T/resources.ap_
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_merged_assets=$ASSETS
android_custom_package=com.solrino.app
P
echo "aapt ok: $(echo "${PKGS[@]}" | wc -w) library packages"
