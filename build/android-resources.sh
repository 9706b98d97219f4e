#!/usr/bin/env bash
# Does the Android Gradle plugin's part for this Maven build: fetches the Android libraries into
# target/aars, unpacks them (classes into target/classes, resources into target/aar-res), links the app's and the
# libraries' resources with Debian's aapt, writes R for the app and for each library package, and tells
# Robolectric where the manifest and the linked resources are.
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
target=$base/target
framework=/usr/share/android-framework-res/framework-res.apk
manifest=$base/src/main/AndroidManifest.xml
gen=$target/generated-sources/r
mkdir -p "$target/classes" "$gen" "$target/test-classes/com/android/tools"
rm -rf "$target/aar-res" "$gen"/* && mkdir -p "$target/aar-res"

# Fetch the Android libraries (AARs and jars), each without its transitive dependencies: their POMs
# name AAR dependencies without a type, which Maven cannot resolve.
libs=$target/android-libraries
mkdir -p "$libs"
{
  echo '<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>'
  echo '<groupId>local</groupId><artifactId>android-libraries</artifactId><version>1</version><dependencies>'
  while IFS=: read -r group artifact version type; do
    echo "<dependency><groupId>$group</groupId><artifactId>$artifact</artifactId><version>$version</version>"
    echo "<type>${type:-jar}</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>"
  done < "$base/build/android-libraries.txt"
  echo '</dependencies></project>'
} > "$libs/pom.xml"
copy=(-B -q -f "$libs/pom.xml" org.apache.maven.plugins:maven-dependency-plugin:3.6.1:copy-dependencies -DoutputDirectory="$target/aars")
mvn -o "${copy[@]}" || mvn "${copy[@]}"

packages=com.weldatra.advodroid
res_args=(-S "$base/src/main/res")
for jar in "$target"/aars/*.jar; do unzip -qo "$jar" -d "$target/classes"; done
for aar in "$target"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  work=$target/aar-res/$name
  mkdir -p "$work"
  unzip -qo "$aar" -d "$work"
  [ -f "$work/classes.jar" ] && unzip -qo "$work/classes.jar" -d "$target/classes"
  for jar in "$work"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d "$target/classes"; done
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$work/AndroidManifest.xml" | head -n 1)
  [ -n "$pkg" ] && packages=$packages:$pkg
  [ -d "$work/res" ] || continue
  # aapt v1 and the API 29 framework-res cannot read everything newer AARs hold: drop the -v31+
  # folders and rewrite the few forms it rejects.
  find "$work/res" -maxdepth 1 -type d -regex '.*-v\(3[1-9]\|[4-9][0-9]\)\(-.*\)?$' -exec rm -rf {} +
  find "$work/res" -path '*/values*/*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
    -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' \
    -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' \
    -e 's#<attr name="android:lStar"\s*/>#<attr name="lStar" format="float"/>#g' \
    -e 's#"\?android:attr/lStar"#"?attr/lStar"#g' \
    -e 's#android:lStar#lStar#g' \
    -e 's#<dimen name="([^"]*)">(-?[0-9.]+%)</dimen>#<item type="dimen" format="fraction" name="\1">\2</item>#g' {} +
  find "$work/res" -path '*/layout*/*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
  res_args+=(-S "$work/res")
done

aapt package -f -m --auto-add-overlay --no-version-vectors -M "$manifest" -I "$framework" \
  "${res_args[@]}" -J "$gen" --extra-packages "$packages" -F "$target/resources.ap_"

# androidx.core's code reads the styleable index of android:lStar, which the API 29 framework lacks and
# which was declared above as a local attr: give that index its framework name too.
find "$gen" -name R.java -exec sed -i -E \
  's#^(\s*)public static final int ColorStateListItem_lStar\s*=\s*([0-9]+);#&\n\1public static final int ColorStateListItem_android_lStar = \2;#' {} +

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$manifest
android_resource_apk=$target/resources.ap_
android_custom_package=com.weldatra.ehi.android.googleplay
PROPS
