package com.zhy.toolsutils.adapter;

/**
 * Tab switcher over a list of {@link FragmentBean}s. MainActivity keeps a field of this type but
 * switches its tabs with {@link FragmentAdapter}, so nothing here is called.
 */
public class FragmentTabAdapter {
}
