/*
 * Holds one resolved setting: the display entry, the declared value type and the parsed value.
 */
package com.pelderen.livewallpaper;

class SettingsObject {
    String entry;
    Class<?> type;
    Object value;
}
