#!/usr/bin/env bash
# Android build step run by Maven (generate-sources): unpacks the AARs that Maven resolved,
# puts their classes on the class path, links all resources with Debian's aapt and writes
# one R for the app and every package that uses it.
# Args: basedir targetdir localrepo extraPackages(':'-separated) jetifyArtifactIds(':'-separated) jetifierClasspath
set -euo pipefail
base=$1; target=$2; repo=$3; extra=${4:-}; jetify=${5:-}; jetcp=${6:-}
fw=/usr/share/android-framework-res/framework-res.apk
for t in aapt unzip; do command -v $t >/dev/null || { echo "missing $t: apt-get install aapt unzip android-framework-res" >&2; exit 1; }; done
[ -f "$fw" ] || { echo "missing $fw: apt-get install android-framework-res" >&2; exit 1; }

manifest=$base/src/main/AndroidManifest.xml
appPkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$manifest" | head -1)
mkdir -p "$target/classes" "$target/lib-classes" "$target/test-classes" "$target/aar/main" "$target/aar/test"

unpack() { # list-file kind classes-dir
  local list=$1 kind=$2 dest=$3
  [ -s "$list" ] || return 0
  tr ':' '\n' < "$list" | while read -r aar || [ -n "$aar" ]; do
    [ -n "$aar" ] || continue
    local name; name=$(basename "$aar" .aar)
    local dir=$target/aar/$kind/$name
    local mode=plain # support-library AARs: classes.jar rewritten to androidx (tools/Jetify.java)
    echo ":$jetify:" | grep -qF ":$(basename "$(dirname "$(dirname "$aar")")"):" && mode=jetified
    if [ "$(cat "$dir/.done" 2>/dev/null)" != "$mode" ]; then
      rm -rf "$dir" "$target/classes/.libs"; mkdir -p "$dir"
      unzip -q -o "$aar" -d "$dir"
      if [ $mode = jetified ]; then
        java -cp "$jetcp" "$base/tools/Jetify.java" "$dir/classes.jar" "$dir/classes-androidx.jar"
        mv "$dir/classes-androidx.jar" "$dir/classes.jar"
      fi
      for j in "$dir/classes.jar" "$dir"/libs/*.jar; do
        [ -f "$j" ] && unzip -q -o "$j" -d "$dest" -x 'module-info.class' 'META-INF/versions/*' 'META-INF/MANIFEST.MF' 2>&1 | grep -v 'caution: excluded' || true
      done
      if [ -d "$dir/res" ]; then # aapt v1 cannot read some AAPT2 value syntax
        find "$dir/res" -name '*.xml' -path '*values*' -print0 | xargs -0 -r sed -i -E \
          -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
          -e 's#<attr format="[^"]*" name="(android:[^"]*)"\s*/>#<attr name="\1"/>#g' \
          -e 's#<attr name="(android:[^"]*)" format="[^"]*"\s*/>#<attr name="\1"/>#g'
      fi
      echo $mode > "$dir/.done"
    fi
  done
}
main_list=$target/aar-lists/main.txt
all_list=$target/aar-lists/all.txt
unpack "$main_list" main "$target/lib-classes"
# library classes go on the class path; lib-classes keeps them apart from the app's own
[ "$target/classes/.libs" -nt "$main_list" ] || { cp -a "$target/lib-classes/." "$target/classes/"; touch "$target/classes/.libs"; }
# test-only AARs (in all.txt but not main.txt)
if [ -s "$all_list" ]; then
  tr ':' '\n' < "$all_list" | grep -vxF -f <(tr ':' '\n' < "$main_list") | paste -sd: > "$target/aar-lists/test-only.txt" || true
  unpack "$target/aar-lists/test-only.txt" test "$target/test-classes"
fi

# resource dirs: generated ids first, then the app, then each AAR with res
ids=$target/aapt/ids/values; mkdir -p "$ids"
resdirs=()
for d in "$target"/aar/main/*/; do [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && resdirs+=("${d%/}/res"); done
appres=$base/src/main/res
{ echo '<?xml version="1.0" encoding="utf-8"?><resources>'
  grep -rhoE '@\+id/[A-Za-z0-9_.]+' "$appres" "${resdirs[@]}" 2>/dev/null | sed 's#@+id/##' | sort -u | sed 's#.*#<item type="id" name="&"/>#'
  echo '</resources>'; } > "$ids/ids.xml"

mkdir -p "$target/aapt/gen"
assets=(); [ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
sargs=(); for d in "${resdirs[@]}"; do sargs+=(-S "$d"); done
aapt package -f -m --auto-add-overlay --no-crunch -M "$manifest" \
  -S "$target/aapt/ids" -S "$appres" "${sargs[@]}" "${assets[@]}" \
  -I "$fw" -J "$target/aapt/gen" -F "$target/resources.ap_"

appR=$target/aapt/gen/$(echo "$appPkg" | tr . /)/R.java
out=$target/generated-sources/r; mkdir -p "$out"
put() { # pkg class content-file
  local f=$out/$(echo "$1" | tr . /)/$2.java
  mkdir -p "$(dirname "$f")"
  cmp -s "$3" "$f" 2>/dev/null || cp "$3" "$f"
}
sed 's/^public final class R {/public class R {/' "$appR" > "$target/aapt/appR.java"; put "$appPkg" R "$target/aapt/appR.java"
tmp=$target/aapt/tmp.java
# library packages: full copies (their own bytecode reads pkg/R$type)
libs=()
for d in "${resdirs[@]}"; do
  m=$(dirname "$d")/AndroidManifest.xml
  [ -f "$m" ] && libs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$m" | head -1)")
done
for p in $(printf '%s\n' "${libs[@]}" | sort -u); do
  sed "s/^package $appPkg;\$/package $p;/" "$appR" > "$tmp"
  if [ -f "$base/src/main/java/$(echo "$p" | tr . /)/R.java" ]; then
    # the pom leaves the checkout's copy out; this one is compiled here, straight to the class path
    f=$target/aapt/libR/$(echo "$p" | tr . /)/R.java; mkdir -p "$(dirname "$f")"
    cmp -s "$tmp" "$f" 2>/dev/null || { cp "$tmp" "$f"; javac -nowarn -d "$target/classes" "$f"; }
  else
    put "$p" R "$tmp"
  fi
done
# the app's own packages and resource holders: the one R under each name the code uses
holders() { { grep -rhoE '^import [a-zA-Z0-9_.]+\.(R|AppResources|ResourceIds);' "$base/src/main/java" "$base/stubs" 2>/dev/null || true; } | sed -E 's/^import //; s/;$//'; }
{ for p in $(echo "$extra" | tr ':' ' '); do echo "$p.R"; done; holders; } | sort -u | while read -r fq; do
  p=${fq%.*}; c=${fq##*.}
  [ "$fq" = "$appPkg.R" ] && continue
  printf '%s\n' "${libs[@]}" | grep -qxF "$p" && [ "$c" = R ] && continue
  [ -f "$base/src/main/java/$(echo "$p" | tr . /)/$c.java" ] && continue
  printf 'package %s;\n\n/** The app'"'"'s one R (generated by aapt) under the name this package uses. */\npublic final class %s extends %s.R {\n}\n' "$p" "$c" "$appPkg" > "$tmp"
  put "$p" "$c" "$tmp"
done
