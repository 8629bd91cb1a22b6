package com.zhy.toolsutils.adapter;

/**
 * Tab switcher over a list of FragmentBean. MainActivity keeps a field of this type but
 * switches its tabs with FragmentAdapter, so nothing here is called.
 */
public class FragmentTabAdapter {
}
