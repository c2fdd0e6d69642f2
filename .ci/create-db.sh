#!/usr/bin/env bash
# Creates the program's database, the tests' database, the form-data schema PAI_Core and the user pai_core,
# through the local socket as root (works whether root has a password over TCP or not).
# The tests' database pai_core_test is made anew, so that its tables follow schema.sql.
set -euo pipefail
mysql -uroot <<SQL
CREATE DATABASE IF NOT EXISTS pai_core CHARACTER SET utf8mb4;
DROP DATABASE IF EXISTS pai_core_test;
CREATE DATABASE pai_core_test CHARACTER SET utf8mb4;
CREATE DATABASE IF NOT EXISTS PAI_Core CHARACTER SET utf8mb4;
CREATE USER IF NOT EXISTS 'pai_core'@'localhost' IDENTIFIED BY 'pai_core';
CREATE USER IF NOT EXISTS 'pai_core'@'127.0.0.1' IDENTIFIED BY 'pai_core';
GRANT ALL ON pai_core.* TO 'pai_core'@'localhost', 'pai_core'@'127.0.0.1';
GRANT ALL ON pai_core_test.* TO 'pai_core'@'localhost', 'pai_core'@'127.0.0.1';
GRANT ALL ON PAI_Core.* TO 'pai_core'@'localhost', 'pai_core'@'127.0.0.1';
FLUSH PRIVILEGES;
SQL
