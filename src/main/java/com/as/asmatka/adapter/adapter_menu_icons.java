package com.as.asmatka.adapter;

/**
 * The home screen's menu icons. MainActivity only declares a field of this type; nothing of it is
 * used yet.
 */
public class adapter_menu_icons {
}
