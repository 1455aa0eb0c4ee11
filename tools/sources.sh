#!/usr/bin/env bash
# Stages the part of src/main/java that the build compiles: every file matched by a pattern in
# build/include/*.txt (one glob a line, relative to src/main/java; '**' spans folders; '#' starts a comment)
# is copied to $BUILD_DIR/staged-src, which is the pom's sourceDirectory.
set -euo pipefail
: "${BASEDIR:?}" "${BUILD_DIR:?}"
shopt -s globstar nullglob
SRC="$BASEDIR/src/main/java"
DEST="$BUILD_DIR/staged-src"
rm -rf "$DEST"; mkdir -p "$DEST"
cd "$SRC"
cat "$BASEDIR"/build/include/*.txt | sed 's/#.*//; s/[[:space:]]*$//' | { grep -v '^$' || true; } | while read -r pattern; do
  for f in $pattern; do
    [ -f "$f" ] || continue
    mkdir -p "$DEST/$(dirname "$f")"; cp "$f" "$DEST/$f"
  done
done
echo "sources.sh: $(find "$DEST" -type f | wc -l) files staged"
