package com.cydeno.zainhr.listeners;

/**
 * The weather card's actions: close the card (by its position) or open the location settings.
 */
public interface WeatherListener {
    /**
     * index is the weather card's position in the list.
     */
    void removeItem(int index);

    void onLocationSettingsRequested();
}
