#!/bin/bash
# Starts the MariaDB database the server uses (stand-in for Oracle: sql_mode=ORACLE,
# lower_case_table_names=1), installing it from Debian's packages if missing.
# The first run (or --reset) creates database "dm" (user dm/dm on 127.0.0.1:3307) from
# src/main/resources/sql/schema.sql; the stored routines of sql/routines-*.sql are (re)loaded on every
# start. Data lives in $DM_DB_DIR (default /var/lib/dm-mariadb), apart
# from any MariaDB the package itself sets up on port 3306.
set -e
cd "$(dirname "$0")/.."
export PATH=$PATH:/usr/sbin
DATA=${DM_DB_DIR:-/var/lib/dm-mariadb}
SOCK=/run/mysqld/dm-mariadb.sock
CNF=$DATA.cnf

if ! command -v mariadbd >/dev/null; then
  apt-get update -q
  DEBIAN_FRONTEND=noninteractive apt-get install -y -q mariadb-server
fi

cat > "$CNF" <<EOF
[mariadbd]
user=mysql
datadir=$DATA
socket=$SOCK
pid-file=/run/mysqld/dm-mariadb.pid
log-error=$DATA/error.log
bind-address=127.0.0.1
port=3307
sql_mode=ORACLE
lower_case_table_names=1
character-set-server=utf8mb4
EOF
mkdir -p /run/mysqld && chown mysql:mysql /run/mysqld

if [ ! -d "$DATA/mysql" ]; then
  mkdir -p "$DATA" && chown mysql:mysql "$DATA"
  mariadb-install-db --defaults-file="$CNF" --auth-root-authentication-method=socket > /dev/null
fi

if ! mariadb-admin --socket="$SOCK" ping > /dev/null 2>&1; then
  nohup mariadbd --defaults-file="$CNF" > /dev/null 2>&1 &
  for i in $(seq 60); do
    mariadb-admin --socket="$SOCK" ping > /dev/null 2>&1 && break
    sleep 1
  done
  mariadb-admin --socket="$SOCK" ping > /dev/null || { tail -20 "$DATA/error.log"; exit 1; }
fi

sql() { mariadb --socket="$SOCK" -u root "$@"; }
if [ "$1" = "--reset" ]; then sql -e "DROP DATABASE IF EXISTS dm"; fi
if ! sql -e "USE dm" 2> /dev/null; then
  sql -e "CREATE DATABASE dm; CREATE USER IF NOT EXISTS dm@'127.0.0.1' IDENTIFIED BY 'dm';
          CREATE USER IF NOT EXISTS dm@localhost IDENTIFIED BY 'dm';
          GRANT ALL ON dm.* TO dm@'127.0.0.1'; GRANT ALL ON dm.* TO dm@localhost;"
  sql dm < src/main/resources/sql/schema.sql || { sql -e "DROP DATABASE dm"; exit 1; }
  sql dm < src/main/resources/sql/dictionary-views.sql
  sql dm < src/main/resources/sql/oracle-functions.sql
  echo "database dm loaded from src/main/resources/sql/schema.sql"
fi
# The stored routines, a file per module (routines-*.sql), reloaded on every start.
for f in src/main/resources/sql/routines-*.sql; do
  [ -e "$f" ] && { sql dm < "$f" || { echo "failed loading $f"; exit 1; }; }
done
echo "MariaDB running on 127.0.0.1:3307 (socket $SOCK)"
