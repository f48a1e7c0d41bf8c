#!/usr/bin/env bash
# Builds the stand-in native library libaesjni.so (stubs/native/aesjni.c) for the host JVM
# (x86_64 or aarch64) into OUT_DIR (default: target/native). JAVA_HOME is taken from `java` on the
# PATH when it is not set. Usage: build/native.sh [OUT_DIR]
set -euo pipefail
root="$(cd "$(dirname "$0")/.." && pwd)"
out="${1:-$root/target/native}"
if [ -z "${JAVA_HOME:-}" ] || [ ! -f "$JAVA_HOME/include/jni.h" ]; then
  JAVA_HOME="$(java -XshowSettings:properties -version 2>&1 | sed -n 's/^ *java.home = //p')"
fi
mkdir -p "$out"
gcc -shared -fPIC -O2 -I"$JAVA_HOME/include" -I"$JAVA_HOME/include/linux" \
  -o "$out/libaesjni.so" "$root/stubs/native/aesjni.c"
