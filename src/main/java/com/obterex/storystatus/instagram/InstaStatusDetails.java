/*
 * Pairs one tray entry with the story media loaded for it. A null StatusHolder means the media has
 * not arrived yet, and the adapter then fetches it before opening the viewer.
 */
package com.obterex.storystatus.instagram;

public class InstaStatusDetails {
    private StatusHolder statusHolder;
    private StoriesTrayResponse.Tray tray;

    public InstaStatusDetails(StoriesTrayResponse.Tray tray) {
        this.tray = tray;
    }

    public StatusHolder getStatusHolder() {
        return this.statusHolder;
    }

    public StoriesTrayResponse.Tray getTray() {
        return this.tray;
    }

    public void setStatusHolder(StatusHolder statusHolder) {
        this.statusHolder = statusHolder;
    }

    public void setTray(StoriesTrayResponse.Tray tray) {
        this.tray = tray;
    }
}
