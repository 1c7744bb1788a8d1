#!/bin/bash
# Run by the pom (maven-antrun-plugin) after maven-dependency-plugin copied the AARs to target/aars/{main,test}.
# Unzips each AAR (jetified first if it uses android.support), puts its classes.jar (+ libs/*.jar) into
# target/classes (test-scope AARs such as androidx.test:monitor: target/test-classes), runs aapt on the app's res
# + every AAR's res -> target/resources.ap_ and target/generated-sources/r/**/R.java (app + each library package),
# and writes Robolectric's target/test-classes/com/android/tools/test_config.properties.
set -euo pipefail
shopt -s nullglob
cd "$(dirname "$0")/.."
T=${1:-target}   # the build directory
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk   # API 29; public android:attr ids never change

unpack() { # $1 = folder of copied *.aar files, $2 = where their classes go
  local aar dir jar jetify=()
  for aar in "$1"/*.aar; do
    dir=${aar%.aar}; rm -rf "$dir"; unzip -qo "$aar" -d "$dir"
    # Built against the old support library (SmartRefreshLayout 2.0.6 is)? Jetify it, as Gradle's enableJetifier did.
    case "$(basename "$aar")" in androidx.*|com.google.android.material.*) continue ;; esac
    if { unzip -p "$dir/classes.jar"; cat "$dir/AndroidManifest.xml"; } | grep -ac 'android[/.]support[/.]' >/dev/null; then
      jetify+=("$aar" "$dir.jetified.aar")
    fi
  done
  if [ ${#jetify[@]} -gt 0 ]; then
    echo "jetifying ${jetify[*]}"
    java -cp "${JETIFIER_CP:?JETIFIER_CP unset: run this through Maven}" scripts/Jetify.java "${jetify[@]}"
    for aar in "${jetify[@]}"; do
      case "$aar" in *.jetified.aar) dir=${aar%.jetified.aar}; rm -rf "$dir"; unzip -qo "$aar" -d "$dir"; rm "$aar" ;; esac
    done
  fi
  mkdir -p "$2"
  for jar in "$1"/*/classes.jar "$1"/*/libs/*.jar; do unzip -qo "$jar" -d "$2"; done
}

if ! command -v aapt >/dev/null || [ ! -f $FRAMEWORK ]; then
  echo "aapt or $FRAMEWORK missing: run .ci/run (it installs them)" >&2; exit 1
fi
unpack $T/aars/main $T/classes
unpack $T/aars/test $T/test-classes

# AAR resources are written for aapt2; aapt (v1) rejects three things in them, rewritten here:
#  <id name="x"/> -> <item type="id" name="x"/>;  <attr format=".." name="android:x"/> in a styleable -> no format;
#  a forward reference "@id/x" to an id declared later in a layout -> "@+id/x".
values=($T/aars/main/*/res/values*/*.xml) others=($T/aars/main/*/res/[!v]*/*.xml)
[ ${#values[@]} = 0 ] || sed -i -e 's#<id name="\([^"]*\)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
  -e 's#<attr name="\(android:[^"]*\)" format="[^"]*"#<attr name="\1"#g' "${values[@]}"
[ ${#others[@]} = 0 ] || sed -i 's#="@id/#="@+id/#g' "${others[@]}"

res=(-S src/main/res)   # the app's res first: on duplicates the first -S wins
for dir in $T/aars/main/*/; do if [ -d "$dir/res" ]; then res+=(-S "$dir/res"); fi; done

rm -rf $T/generated-sources/r && mkdir -p $T/generated-sources/r
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml "${res[@]}" \
  -I $FRAMEWORK \
  -J $T/generated-sources/r --output-text-symbols $T \
  -F $T/resources.ap_

# Each library's code uses its own R class (androidx.appcompat.R, ...): write one holding the symbols listed in
# the AAR's R.txt, with the ids aapt gave them ($T/R.txt). (aapt --extra-packages would copy the whole app R
# into every package: ~2 MB of source each.)
rm -rf $T/aars/symbols && mkdir -p $T/aars/symbols
for dir in $T/aars/main/*/; do
  if [ -s "$dir/R.txt" ]; then
    cat "$dir/R.txt" >> $T/aars/symbols/"$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)"
  fi
done
for symbols in $T/aars/symbols/*; do
  pkg=$(basename "$symbols") out=$T/generated-sources/r/$(basename "$symbols" | tr . /)/R.java
  [ -f "$out" ] && continue   # the app's own package
  mkdir -p "$(dirname "$out")"
  awk -v pkg="$pkg" '
    FNR == NR { want[$2 " " $3] = 1; next }
    FNR == 1 { print "package " pkg ";\n\npublic final class R {" }
    ($2 " " $3) in want {
      if ($2 != type) { if (type != "") print "  }"; type = $2; print "  public static final class " type " {" }
      v = $4; for (i = 5; i <= NF; i++) v = v " " $i
      print "    public static final " $1 " " $3 " = " v ";"
    }
    END { if (type != "") print "  }"; print "}" }' "$symbols" $T/R.txt > "$out"
done

# Robolectric (binary resources mode) finds the app's resources through this file on the test class path.
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$(cd "$T" && pwd)/resources.ap_
android_custom_package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -1)
EOF

# The chat kit (cn.brimetec.chat.kit) was a library module: its R and ButterKnife R2 are the app's R under its package.
kit=$T/generated-sources/r/cn/brimetec/chat/kit
mkdir -p $kit
app_r=$T/generated-sources/r/com/zalviro/transferlove/R.java
sed 's/^package com\.zalviro\.transferlove;/package cn.brimetec.chat.kit;/' $app_r > $kit/R.java
sed -e 's/^package com\.zalviro\.transferlove;/package cn.brimetec.chat.kit;/' -e 's/public final class R {/public final class R2 {/' $app_r > $kit/R2.java
