#!/usr/bin/env python3
"""Writes values/public.xml and values/ids.xml into a generated resource folder, so that aapt gives
each resource that res/ defines the value that the project's R classes give it.

Usage: public_ids.py SRC_JAVA_DIR RES_DIR OUT_RES_DIR
"""
import glob, os, re, sys
from xml.etree import ElementTree

FIELD = re.compile(r'class\s+(\w+)\s*\{|\{|\}'
                   r'|int\s+(\w+)\s*=\s*(?:\(int\)\s*)?(0x[0-9a-fA-F]+|\d+)\s*;'
                   r'|^\s*(\w+)\s*=\s*(?:\(int\)\s*)?(0x[0-9a-fA-F]+|\d+)\s*;', re.M)
VALUE_TAGS = {'string': 'string', 'color': 'color', 'dimen': 'dimen', 'style': 'style',
              'string-array': 'array', 'integer-array': 'array', 'array': 'array',
              'attr': 'attr', 'bool': 'bool', 'integer': 'integer', 'plurals': 'plurals'}


def r_values(src_dir):
    """(type, name) -> value, from every R.java below src_dir."""
    values = {}
    for path in glob.glob(os.path.join(src_dir, '**', 'R.java'), recursive=True):
        src = open(path, encoding='utf-8').read()
        src = re.sub(r'/\*.*?\*/', '', src, flags=re.S)
        src = re.sub(r'//[^\n]*', '', src)
        stack = []
        for m in FIELD.finditer(src):
            if m.group(1):
                stack.append(m.group(1))
            elif m.group(0) == '{':
                stack.append(None)
            elif m.group(0) == '}':
                if stack:
                    stack.pop()
            else:
                kind = [s for s in stack if s][-1]
                name, value = (m.group(2), m.group(3)) if m.group(2) else (m.group(4), m.group(5))
                if kind != 'styleable':
                    values[(kind, name)] = int(value, 0)
    return values


def defined(res_dir):
    """(type, name) of each resource that res_dir defines."""
    found = set()
    for folder in glob.glob(os.path.join(res_dir, '*')):
        kind = os.path.basename(folder).split('-')[0]
        for path in glob.glob(os.path.join(folder, '*')):
            if kind != 'values':
                found.add((kind, os.path.basename(path).split('.')[0]))
                continue
            for item in ElementTree.parse(path).getroot():
                tag, name = item.tag, item.get('name')
                if tag == 'item' and item.get('type'):
                    tag = item.get('type')
                if tag == 'declare-styleable':
                    for attr in item.iter('attr'):
                        found.add(('attr', attr.get('name')))
                elif name and tag in VALUE_TAGS:
                    found.add((VALUE_TAGS[tag], name))
                elif name and tag == 'id':
                    found.add(('id', name))
    return found


def main(src_dir, res_dir, out_dir):
    values = r_values(src_dir)
    wanted = defined(res_dir) | {key for key in values if key[0] == 'id'}
    os.makedirs(os.path.join(out_dir, 'values'), exist_ok=True)
    with open(os.path.join(out_dir, 'values', 'public.xml'), 'w', encoding='utf-8') as out:
        out.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
        for kind, name in sorted(wanted):
            if (kind, name) in values:
                out.write('  <public type="%s" name="%s" id="0x%08x"/>\n' % (kind, name, values[(kind, name)]))
        out.write('</resources>\n')
    with open(os.path.join(out_dir, 'values', 'ids.xml'), 'w', encoding='utf-8') as out:
        out.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
        for kind, name in sorted(key for key in values if key[0] == 'id'):
            out.write('  <item type="id" name="%s"/>\n' % name)
        out.write('</resources>\n')


if __name__ == '__main__':
    main(*sys.argv[1:4])
