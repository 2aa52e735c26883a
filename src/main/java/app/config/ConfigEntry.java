/*
 * Mutable holder pairing a fixed id with a title, summary, footer, and named key and value arrays.
 */
package app.config;

class ConfigEntry {

    final String id;

    String title;

    String summary;

    String footer;

    String keyName;

    String[] keys;

    String valueName;

    String[] values;

    public ConfigEntry(String id) {
        this.id = id;
    }
}
