#!/usr/bin/env bash
# Android pre-compile step, run by exec-maven-plugin in generate-sources (see pom.xml).
#  1. unpacks every AAR Maven resolved (lists written by dependency:build-classpath) into
#     target/aar/{main,test}/<artifact>-<version>/ and copies its classes.jar (+ libs/*.jar)
#     contents into target/classes (test-only AARs, e.g. androidx.test:monitor, into
#     target/test-classes): Maven itself puts no AAR on a class path;
#  2. jetifies (jarjar, tools/jetify.rules) the jars that still use android.support
#     classes: arouter-api and the ARouter annotation processor;
#  3. rewrites the few aapt2-only forms in the AARs' res that aapt v1 rejects;
#  4. assembles the assets in target/assets: every AAR's assets (pdfbox-android reads its fonts and
#     glyph lists from there), src/main/assets, and skin/ThemeNight.skin, the night skin package
#     aapt builds from src/main/skin/night (its own manifest and a few night res values);
#  5. runs Debian's aapt (v1) over src/main/res + every AAR's res (overlays) + target/assets against a
#     framework-res (-I), producing target/aapt/resources.ap_ (Robolectric loads it, see
#     src/test/resources/com/android/tools/test_config.properties), target/aapt/R.txt and
#     target/generated-sources/r: R.java for the manifest package, plus an R for every
#     extra app package and every AAR package with resources.
# Usage: tools/android-prep.sh <basedir> <builddir> <extra app packages, ':'-separated> [framework-res for aapt -I] [android-all jar]
# Env: R_MODE=full makes aapt write a complete R.java into every package (--extra-packages).
set -euo pipefail
base=$1; build=$2; extra=${3:-}
fw=${4:-/usr/share/android-framework-res/framework-res.apk}
for t in aapt unzip; do command -v $t >/dev/null || { echo "$t missing: apt-get install aapt android-framework-res unzip" >&2; exit 1; }; done
[ -f "$fw" ] || { echo "$fw missing: apt-get install android-framework-res" >&2; exit 1; }

aar=$build/aar; out=$build/aapt; gen=$build/generated-sources/r; ast=$build/assets
rm -rf "$aar/main" "$aar/test" "$aar/main.order" "$aar/test.order" "$out" "$gen" "$ast"; mkdir -p "$aar" "$out" "$gen" "$ast" "$build/classes" "$build/test-classes"

# jetify: rewrite the android.support classes ARouter uses to AndroidX (tools/jetify.rules), as AGP's Jetifier would
jarjar() { java -cp "$build/tools/jarjar/*" org.pantsbuild.jarjar.Main process "$base/tools/jetify.rules" "$1" "$1.jetified" && mv "$1.jetified" "$1"; }
[ -f "$build/tools/processor/arouter-compiler.jar" ] && jarjar "$build/tools/processor/arouter-compiler.jar"
uses_support() {  # does this jar reference one of the android.support classes named in jetify.rules?
  local n; n=$(unzip -p "$1" | grep -a -c -E 'android/support/(annotation|design|v7|v4/(app/(ActivityCompat|ActivityOptionsCompat|Fragment)|content/ContextCompat|view/|widget/))' || true)
  [ "${n:-0}" -gt 0 ]
}

unpack() {   # $1 = list file (':'-separated .aar paths), $2 = where, $3 = classes dir
  local f d
  [ -s "$1" ] || return 0
  { tr ':' '\n' < "$1"; echo; } | while IFS= read -r f; do
    [ -n "$f" ] || continue
    d=$2/$(basename "$f" .aar)
    mkdir -p "$d"
    unzip -q -o "$f" 'classes.jar' 'libs/*' 'res/*' 'assets/*' 'AndroidManifest.xml' 'R.txt' -d "$d" 2>/dev/null || [ $? -eq 11 ]
    if [ -f "$d/classes.jar" ] && uses_support "$d/classes.jar"; then jarjar "$d/classes.jar"; fi
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -q -o "$j" -d "$3"
    done
    rm -f "$3/META-INF/MANIFEST.MF"
    echo "$d" >> "$2.order"
  done
}
unpack "$aar/main.txt" "$aar/main" "$build/classes"
# javac only: Context/ContextWrapper without the hidden getUserId() (tools/MaskHidden.java; removed after compile)
[ -n "${5:-}" ] && java -cp "$build/tools/jarjar/*" "$base/tools/MaskHidden.java" "$5" "$build/classes"
unpack "$aar/test.txt" "$aar/test" "$build/test-classes"

# AARs are built with aapt2; rewrite the few aapt2-only value forms that aapt v1 rejects:
#   <id name="x"/>                            -> <item type="id" name="x"/>
#   <attr format="float" name="android:alpha"/> -> <attr name="android:alpha"/> (framework attr re-declared)
#   <dimen name="x">30%</dimen>               -> <item name="x" type="dimen">30%</item> (fraction)
find "$aar/main" -path '*/res/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
  -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
  -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' \
  -e 's#<dimen name="([^"]*)">([^<]*%)</dimen>#<item name="\1" type="dimen">\2</item>#g'
#   "@id/x" forward references in layouts (aapt2 resolves them, aapt v1 does not) -> "@+id/x"
find "$aar/main" -path '*/res/*' ! -path '*/res/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g'
#   <macro name="m">?attr/x</macro> (aapt2-only, Material >= 1.6): inline every @macro/m, drop the definitions
find "$aar/main" -path '*/res/values*' -name '*.xml' -print0 | xargs -0 -r cat | awk -F'"' '/<macro name=/ {
    v = $0; sub(/^[^>]*>/, "", v); sub(/<\/macro>.*/, "", v)
    printf "s#@macro/%s([^A-Za-z0-9_]|$)#%s\\1#g\n", $2, v }' > "$aar/macros.sed"
if [ -s "$aar/macros.sed" ]; then
  grep -rlZ '@macro/' "$aar/main" --include='*.xml' | xargs -0 -r sed -i -E -f "$aar/macros.sed"
  grep -rlZ '<macro ' "$aar/main" --include='*.xml' | xargs -0 -r sed -i -E '/<macro name=/d'
fi

res=(-S "$base/src/main/res")          # first -S wins on conflicts; AARs follow in Maven's classpath order
pkgs=$extra
if [ -f "$aar/main.order" ]; then
  while IFS= read -r d; do
    [ -d "$d/res" ] && res+=(-S "$d/res")
    p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" 2>/dev/null | head -1 | cut -d'"' -f2 || true)
    [ -n "$p" ] && [ -s "$d/R.txt" ] && pkgs="$pkgs:$p"
  done < "$aar/main.order"
fi
pkgs=$(printf '%s\n' "${pkgs//:/$'\n'}" | awk 'NF && !seen[$0]++' | paste -sd: -)
# assets: the AARs' (main only), then the app's own (they win), then the night skin package
if [ -f "$aar/main.order" ]; then
  while IFS= read -r d; do if [ -d "$d/assets" ]; then cp -r "$d/assets/." "$ast/"; fi; done < "$aar/main.order"
fi
if [ -d "$base/src/main/assets" ]; then cp -r "$base/src/main/assets/." "$ast/"; fi
mkdir -p "$ast/skin"
aapt package -f -M "$base/src/main/skin/night/AndroidManifest.xml" -I "$fw" -S "$base/src/main/skin/night/res" \
     -F "$ast/skin/ThemeNight.skin"
assets=(-A "$ast")

cp "$base/src/main/AndroidManifest.xml" "$out/AndroidManifest.xml"
cmd=(aapt package -f -m --auto-add-overlay -M "$out/AndroidManifest.xml" -I "$fw" "${res[@]}" "${assets[@]}"
     -J "$gen" -F "$out/resources.ap_" --output-text-symbols "$out")
if [ "${R_MODE:-thin}" = full ]; then   # aapt writes a full R.java (every resource) into each package
  cmd+=(--extra-packages "$pkgs")
fi
printf '%q ' "${cmd[@]}" > "$out/command.txt"; echo >> "$out/command.txt"
"${cmd[@]}"

if [ "${R_MODE:-thin}" != full ]; then
  # One full R.java (manifest package); every other package gets an R whose nested classes extend it:
  # R.id.x stays a compile-time constant in the app packages (switch/case works) and the AARs'
  # getstatic androidx/appcompat/R$attr.x resolves through the superclass. ~40x less R source to compile.
  app=$(grep -o 'package="[^"]*"' "$out/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  appR=$gen/${app//.//}/R.java
  sed -i -E 's/^([[:space:]]*public static) final (class [A-Za-z_0-9]+ \{)/\1 \2/' "$appR"
  types=$(sed -n -E 's/^[[:space:]]*public static class ([A-Za-z_0-9]+) \{.*/\1/p' "$appR")
  IFS=: read -r -a plist <<< "$pkgs"
  for p in "${plist[@]}"; do
    [ -n "$p" ] && [ "$p" != "$app" ] || continue
    mkdir -p "$gen/${p//.//}"
    { echo "/* generated by tools/android-prep.sh: resources of $app */"
      echo "package $p;"
      echo "public final class R {"
      for t in $types; do echo "    public static final class $t extends $app.R.$t {}"; done
      echo "}"; } > "$gen/${p//.//}/R.java"
  done
fi
