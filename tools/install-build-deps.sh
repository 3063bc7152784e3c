#!/usr/bin/env bash
# Installs Debian's aapt, the framework resources it links against, unzip, tesseract with its
# Simplified Chinese data (the recognition stand-in reads the words in a picture with it) and pandoc
# (it makes the stand-in's DOCX export from that text), when missing.
set -euo pipefail
if ! command -v aapt >/dev/null || ! command -v unzip >/dev/null || ! command -v pandoc >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ] \
    || ! tesseract --list-langs 2>/dev/null | grep -x chi_sim >/dev/null; then
  apt-get update -q
  DEBIAN_FRONTEND=noninteractive apt-get install -y -q aapt android-framework-res unzip tesseract-ocr tesseract-ocr-chi-sim pandoc
fi
