#!/usr/bin/env python3
"""Rewrite a Kotlin compiler-plugin jar built for kotlin-compiler-embeddable (which relocates
com.intellij to org.jetbrains.kotlin.com.intellij) so it runs in kotlin-maven-plugin, whose
compiler is the unshaded kotlin-compiler.  Only class-file constant-pool UTF8 entries change.
usage: unshade_kotlin_plugin.py in.jar out.jar"""
import struct, sys, zipfile
OLD, NEW = b"org/jetbrains/kotlin/com/intellij", b"com/intellij"
OLDD, NEWD = b"org.jetbrains.kotlin.com.intellij", b"com.intellij"
def fix_class(data):
    out = bytearray(data[:10]); n = struct.unpack(">H", data[8:10])[0]; i = 10; k = 1
    while k < n:
        tag = data[i]
        if tag == 1:
            ln = struct.unpack(">H", data[i+1:i+3])[0]; s = data[i+3:i+3+ln]
            s = s.replace(OLD, NEW).replace(OLDD, NEWD)
            out += bytes([1]) + struct.pack(">H", len(s)) + s; i += 3 + ln
        else:
            size = {3:5,4:5,5:9,6:9,7:3,8:3,9:5,10:5,11:5,12:5,15:4,16:3,17:5,18:5,19:3,20:3}[tag]
            out += data[i:i+size]; i += size
            if tag in (5, 6): k += 1
        k += 1
    return bytes(out + data[i:])
with zipfile.ZipFile(sys.argv[1]) as zi, zipfile.ZipFile(sys.argv[2], "w", zipfile.ZIP_DEFLATED) as zo:
    for e in zi.infolist():
        d = zi.read(e.filename)
        if e.filename.endswith(".class"):
            d = fix_class(d)
        zo.writestr(e.filename, d)
