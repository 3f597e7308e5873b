#!/usr/bin/env bash
# Starts the API stand-in (stubs/server) on 127.0.0.1:$PORT, points the app's address settings at
# it and runs the app in Robolectric from its launcher activity to MainActivity (tools/run/StartApp),
# printing each screen and saving it as target/screens/N.png.
set -euo pipefail
cd "$(dirname "$0")/.."
PORT=${PORT:-8090}
java stubs/server/ApiServer.java "$PORT" stubs/server &
server=$!
trap 'kill $server' EXIT
for _ in $(seq 100); do (echo > "/dev/tcp/127.0.0.1/$PORT") 2>/dev/null && break; sleep 0.2; done
bash tools/test.sh -q -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false \
  -Dapi.base="http://127.0.0.1:$PORT/m/" -Drecognize.url="http://127.0.0.1:$PORT/m/api/plantRecognize"
