#!/usr/bin/env bash
# Starts the stand-in backend (stubs/server.py) and the app under Robolectric, which plays the device:
# the launcher screen opens, what it shows is printed and saved as target/screenshots/login.png.
# The server is stopped at the end.
set -euo pipefail
cd "$(dirname "$0")"
python3 stubs/server.py 8000 &
server=$!
trap 'kill $server' EXIT
mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
