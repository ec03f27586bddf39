#!/bin/bash
# Starts the server: MariaDB (bin/db-start.sh), then dm.ServerMain, which deploys the compiled
# session beans in the embedded OpenEJB container and serves them on ejbd://127.0.0.1:4201
# until stopped (Ctrl-C).
set -e
cd "$(dirname "$0")/.."
bash bin/db-start.sh
exec mvn -q -B compile exec:java -Dexec.mainClass=dm.ServerMain
