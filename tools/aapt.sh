#!/usr/bin/env bash
# Android resource step for a plain-Maven build (no Gradle, no Android SDK).
# Run by exec-maven-plugin in generate-sources, after maven-dependency-plugin (copy-dependencies,
# includeTypes=aar) has copied every AAR to $BUILD_DIR/aars/{main,test}/<groupId>.<artifactId>-<version>.aar
#
#  0. unzips each AAR to $BUILD_DIR/aars/{main,test}/exploded/<name>/
#  1. AAR classes.jar (+ libs/*.jar) -> target/classes (main AARs) or target/test-classes (test-only AARs)
#  2. aapt (Debian's aapt1, Android 10) links src/main/res + every AAR res/ against API 29 framework-res:
#       - R.java for the app package (+ R.navigation alias) and, from each AAR's R.txt, for every AAR package
#       - target/aapt/resources.ap_  (binary resources for Robolectric)
#  3. writes target/test-classes/com/android/tools/test_config.properties for Robolectric
#
# Inputs (environment, set in pom.xml): BASEDIR BUILD_DIR APP_PACKAGE MIN_SDK TARGET_SDK FRAMEWORK_RES
set -euo pipefail

: "${BASEDIR:?}" "${BUILD_DIR:?}" "${APP_PACKAGE:?}" "${MIN_SDK:=21}" "${TARGET_SDK:=29}"
: "${FRAMEWORK_RES:=/usr/share/android-framework-res/framework-res.apk}"

command -v aapt >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res unzip" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES not found: apt-get install -y android-framework-res" >&2; exit 1; }

AARS_MAIN="$BUILD_DIR/aars/main"
AARS_TEST="$BUILD_DIR/aars/test"
OUT="$BUILD_DIR/aapt"
GEN="$BUILD_DIR/generated-sources/aapt"
CLASSES="$BUILD_DIR/classes"
TEST_CLASSES="$BUILD_DIR/test-classes"
mkdir -p "$OUT" "$CLASSES" "$TEST_CLASSES"

# AARs built by AGP/aapt2 use a few forms that aapt1 rejects; rewrite them (same meaning):
#   <id name="x"/>                         -> <item type="id" name="x"/>   ("Found tag id where item is expected")
#   <attr name="android:foo" format="..."/> -> <attr name="android:foo"/>   ("Attribute android:foo has already been defined")
#   <attr name="android:lStar"/> (core>=1.7) -> <attr name="android_lStar" format="float"/>  (API 31 attr, absent
#        from API 29 framework-res; the R.styleable.ColorStateListItem_android_lStar field keeps its name)
#   ="@id/x" in layouts, nav graphs, ...     -> ="@+id/x"  (aapt1 rejects a reference to an id declared later in the file)
sanitize_res() {
  [ -d "$1" ] || return 0
  find "$1" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r perl -pi -e '
    s{<id\s+name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
    s{<id\s+name="([^"]+)"\s*>\s*</id>}{<item type="id" name="$1"/>}g;
    s{<attr\s+format="[^"]*"\s+name="(android:[^"]+)"}{<attr name="$1"}g;
    s{<attr\s+name="(android:[^"]+)"\s+format="[^"]*"}{<attr name="$1"}g;
    s{<attr\s+name="android:lStar"\s*/>}{<attr name="android_lStar" format="float"/>}g;'
  find "$1" -name '*.xml' -not -path '*/values*' -print0 | xargs -0 -r perl -pi -e 's{="\@id/}{="\@+id/}g'
}

# ---- 0. explode the AARs --------------------------------------------------------------------------
explode() { # $1 = dir holding *.aar ; unzips each to $1/exploded/<name>/ (again only if the .aar is newer)
           # $2 = optional dir whose AARs are skipped (test scope lists main AARs too)
  [ -d "$1" ] || return 0
  local aar name dest
  for aar in "$1"/*.aar; do
    [ -f "$aar" ] || continue
    name=$(basename "$aar" .aar); dest="$1/exploded/$name"
    if [ -n "${2:-}" ] && [ -f "$2/$name.aar" ]; then rm -rf "$dest"; continue; fi
    if [ ! -f "$dest/.stamp" ] || [ "$aar" -nt "$dest/.stamp" ]; then
      rm -rf "$dest"; mkdir -p "$dest"; unzip -qo "$aar" -d "$dest"; sanitize_res "$dest/res"; touch "$dest/.stamp"
    fi
  done
  # drop AARs no longer among the dependencies
  for dest in "$1"/exploded/*; do
    [ -d "$dest" ] && [ ! -f "$1/$(basename "$dest").aar" ] && rm -rf "$dest"
  done
  return 0
}
explode "$AARS_MAIN"; explode "$AARS_TEST" "$AARS_MAIN"

aar_dirs() { # the exploded AAR roots under $1, sorted for a stable order
  [ -d "$1/exploded" ] || return 0
  find "$1/exploded" -mindepth 2 -maxdepth 2 -name AndroidManifest.xml -printf '%h\n' | LC_ALL=C sort
}

# ---- 1. classes ---------------------------------------------------------------------------------
extract_classes() { # $1 = AAR root, $2 = destination
  local jar
  for jar in "$1/classes.jar" "$1"/libs/*.jar; do
    [ -f "$jar" ] || continue
    unzip -qo "$jar" -d "$2"
  done
  rm -f "$2"/META-INF/MANIFEST.MF "$2"/META-INF/*.SF "$2"/META-INF/*.RSA "$2"/META-INF/*.DSA
}
stamp="$OUT/classes.stamp"
# the stamp holds the list of AARs whose classes were extracted: a changed list extracts again
aar_list=$(ls "$AARS_MAIN" "$AARS_TEST" 2>/dev/null | grep '\.aar$' || true)
if [ ! -f "$stamp" ] || [ "$(cat "$stamp")" != "$aar_list" ] || [ ! -d "$CLASSES/androidx" ]; then
  for d in $(aar_dirs "$AARS_MAIN"); do extract_classes "$d" "$CLASSES"; done
  for d in $(aar_dirs "$AARS_TEST"); do extract_classes "$d" "$TEST_CLASSES"; done
  printf '%s' "$aar_list" > "$stamp"
fi

# ---- 2. aapt ------------------------------------------------------------------------------------
# Manifest: copy of src/main/AndroidManifest.xml with package= and <uses-sdk> filled in if missing
# (Gradle-era manifests often have neither). Robolectric reads this text manifest.
MANIFEST="$OUT/AndroidManifest.xml"
cp "$BASEDIR/src/main/AndroidManifest.xml" "$MANIFEST"
grep -q 'package=' "$MANIFEST" || sed -i "0,/<manifest /s//<manifest package=\"$APP_PACKAGE\" /" "$MANIFEST"
grep -q '<uses-sdk' "$MANIFEST" || sed -i "0,/<application/s//<uses-sdk android:minSdkVersion=\"$MIN_SDK\" android:targetSdkVersion=\"$TARGET_SDK\" \/>\n    <application/" "$MANIFEST"

# The app's res/ is staged to target/aapt/res-app and sanitized like the AARs' res.
# aapt1 predates res/navigation ("invalid resource directory name"): navigation*/ is moved to xml*/
# and @navigation/ rewritten to @xml/; R.navigation is added back below as an alias of R.xml,
# so app code using R.navigation.* compiles unchanged.
STAGED="$OUT/res-app"
rm -rf "$STAGED"; cp -r "$BASEDIR/src/main/res" "$STAGED"
sanitize_res "$STAGED"
APP_RES="$STAGED"
nav_names=()
if compgen -G "$STAGED/navigation*" >/dev/null; then
  for nd in "$STAGED"/navigation*; do
    xd="$STAGED/xml${nd##*/navigation}"          # navigation-v21 -> xml-v21
    mkdir -p "$xd"
    for f in "$nd"/*; do
      if [ -e "$xd/${f##*/}" ]; then echo "aapt.sh: ${f##*/} is in both res/navigation and res/xml" >&2; exit 1; fi
      mv "$f" "$xd/"; nav_names+=("$(basename "${f%.*}")")
    done
    rmdir "$nd"
  done
  { grep -rl '@navigation/' "$STAGED" || true; } | xargs -r sed -i 's#@navigation/#@xml/#g'
fi

res_args=(-S "$APP_RES")
for d in $(aar_dirs "$AARS_MAIN") $(aar_dirs "$AARS_TEST"); do
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "$d/res"); fi
done

asset_args=()
[ -d "$BASEDIR/src/main/assets" ] && asset_args=(-A "$BASEDIR/src/main/assets")

rm -rf "$GEN" && mkdir -p "$GEN"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  --min-sdk-version "$MIN_SDK" --target-sdk-version "$TARGET_SDK" \
  -M "$MANIFEST" -I "$FRAMEWORK_RES" \
  "${res_args[@]}" "${asset_args[@]}" \
  --custom-package "$APP_PACKAGE" --output-text-symbols "$OUT" \
  -J "$GEN" -F "$OUT/resources.ap_"

# Library R classes. aapt1's --extra-packages would write the app's full R (every resource of every
# AAR, ~2 MB of Java) once per AAR package; instead write, per AAR package, only the symbols listed
# in that AAR's R.txt (what its code can reference), with the final ids from the app's R.txt.
# (an AAR without R.txt gets every symbol, like --extra-packages; an empty R.txt means no R class)
write_lib_r() { # $1 = package, $2 = the AAR's R.txt or "" ; appends when the package was seen before
  local dir="$GEN/${1//.//}"
  mkdir -p "$dir"
  awk -v pkg="$1" '
    FNR == NR { k = $2 " " $3; t[k] = $1; v[k] = substr($0, index($0, $4)); next }
    { k = $2 " " $3; if (!(k in v) || (k in seen)) next; seen[k] = 1; n[$2]++; f[$2, n[$2]] = k; if (!($2 in ord)) { ord[$2] = ++nt; ty[nt] = $2 } }
    END {
      print "/* generated by tools/aapt.sh from R.txt files */"
      print "package " pkg ";"
      print "public final class R {"
      for (i = 1; i <= nt; i++) {
        c = ty[i]; print "  public static final class " c " {"
        for (j = 1; j <= n[c]; j++) { k = f[c, j]; split(k, kn, " "); print "    public static final " t[k] " " kn[2] " = " v[k] ";" }
        print "  }"
      }
      print "}"
    }' "$OUT/R.txt" "${@:2}" > "$dir/R.java"
}
declare -A lib_rtxt=()
for d in $(aar_dirs "$AARS_MAIN") $(aar_dirs "$AARS_TEST"); do
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && [ "$pkg" != "$APP_PACKAGE" ] || continue
  if [ -f "$d/R.txt" ]; then lib_rtxt[$pkg]+="$d/R.txt"$'\n'; else lib_rtxt[$pkg]+="$OUT/R.txt"$'\n'; fi
done
for pkg in "${!lib_rtxt[@]}"; do
  mapfile -t files < <(printf '%s' "${lib_rtxt[$pkg]}" | LC_ALL=C sort -u)
  if [ -z "$(cat "${files[@]}")" ]; then continue; fi
  write_lib_r "$pkg" "${files[@]}"
done

if [ ${#nav_names[@]} -gt 0 ]; then
  r_java="$GEN/${APP_PACKAGE//.//}/R.java"
  {
    echo "    public static final class navigation {"
    printf '%s\n' "${nav_names[@]}" | LC_ALL=C sort -u | sed 's/.*/        public static final int & = R.xml.&;/'
    echo "    }"
    echo "}"
  } > "$OUT/R-navigation.part"
  sed -i '$ d' "$r_java"   # drop the final "}" of R
  cat "$OUT/R-navigation.part" >> "$r_java"
fi

# ---- 3. Robolectric's build-system config ------------------------------------------------------
mkdir -p "$TEST_CLASSES/com/android/tools"
cat > "$TEST_CLASSES/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$MANIFEST
android_resource_apk=$OUT/resources.ap_
android_custom_package=$APP_PACKAGE
EOF
