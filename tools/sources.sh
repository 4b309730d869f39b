#!/usr/bin/env bash
# Copies src/main/java into BUILDDIR/generated-sources/main, less the files listed in
# build-excludes.txt (one path under src/main/java per line; '#' starts a comment).
# Both compilers read that copy: files that do not compile yet stay out of the build.
#   sources.sh BASEDIR BUILDDIR
set -euo pipefail
base=${1:?basedir}
out=${2:?build dir}/generated-sources/main
rm -rf "$out"; mkdir -p "$out"
excluded=$(mktemp)
[ -f "$base/build-excludes.txt" ] && sed 's/#.*//; s/[[:space:]]*$//; /^$/d' "$base/build-excludes.txt" > "$excluded"
cd "$base/src/main/java"
find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./||' | sort | { grep -vxF -f "$excluded" || true; } |
  while read -r f; do mkdir -p "$out/$(dirname "$f")"; cp "$f" "$out/$f"; done
rm -f "$excluded"
