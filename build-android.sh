#!/usr/bin/env bash
# Run by Maven in initialize, after dependency:copy has put every AAR and jar into target/libs.
# Unpacks their classes into target/classes, makes R with Debian's aapt for the app and every
# library package, and tells Robolectric where the resources are.
set -euo pipefail
cd "$(dirname "$0")"
T=target
LIBS=$T/libs
UNPACKED=$T/aar
mkdir -p $T/classes $UNPACKED $T/generated-sources/r $T/test-classes/com/android/tools

unzip_classes() {
  unzip -qqo "$1" -x 'module-info.class' 'META-INF/versions/*' 'META-INF/MANIFEST.MF' '*.SF' '*.RSA' -d $T/classes
}

# Unpacked again when a library was added since the last time.
if [ ! -f $UNPACKED/.done ] || [ -n "$(find $LIBS -newer $UNPACKED/.done)" ]; then
  for jar in $LIBS/*.jar; do
    case "$jar" in *android-all-*|*compose-compiler-plugin*) continue ;; esac
    unzip_classes "$jar"
  done
  for aar in $LIBS/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$UNPACKED/$name
    rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip_classes "$dir/classes.jar"
    for extra in "$dir"/libs/*.jar; do [ -f "$extra" ] && unzip_classes "$extra"; done
    [ -d "$dir/res" ] || continue
    # aapt1 reads XML written for aapt2 only after these rewrites.
    find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#(<attr name="android:[^"]+") format="[^"]*"#\1#g' \
      -e 's#<attr format="[^"]*" (name="android:[^"]+")#<attr \1#g' \
      -e 's#<dimen name="([^"]+)">([0-9.]+%)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' {} +
    find "$dir/res" -name '*.xml' ! -path '*/values*' -exec sed -i -E 's#"@id/#"@+id/#g' {} +
  done
  touch $UNPACKED/.done
fi

# The app's res first (the first -S wins a clash), then material before the libraries it builds on.
res_args=(-S src/main/res)
packages=()
for dir in $UNPACKED/material-* $(ls -d $UNPACKED/*/ | grep -v '/material-'); do
  dir=${dir%/}
  # As in Gradle, a library whose R.txt lists resources gets an R class without res/ (androidx.loader).
  [ -s "$dir/R.txt" ] && packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] || continue
  res_args+=(-S "$dir/res")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)

rm -rf $T/generated-sources/r && mkdir -p $T/generated-sources/r
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -I $LIBS/android-all-14-robolectric-10818077.jar \
  "${res_args[@]}" -J $T/generated-sources/r -F $T/resources.ap_ --extra-packages "$extra"
# javac inlines R's constants: new ids make Maven recompile every source, not only the changed ones.
cmp -s $T/generated-sources/r/com/weldaza/invoke/R.java $T/R.java.last || rm -rf $T/maven-status
cp $T/generated-sources/r/com/weldaza/invoke/R.java $T/R.java.last
find $T/generated-sources/r -name R.java > $T/r-sources.txt
javac -nowarn -encoding UTF-8 -d $T/classes @$T/r-sources.txt

cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.weldaza.invoke
EOF
