// Stand-in for com.zentaria.widgets.CsHyperlink: link text with its URL; click() opens the URL and triggers it
package com.zentaria.widgets;

import com.zentaria.client.util.ClientFileUtil;

public class CsHyperlink extends CsWidget {
    private String text;
    private String url;

    public CsHyperlink(String tag, String text, boolean underlined) {
        super(tag);
        this.text = text;
    }

    public String getText() { return text; }
    public void setText(String text) { this.text = text; changed(); }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; changed(); }
    public void click() {
        if (url != null) {
            ClientFileUtil.openURIs(new String[] {url});
        }
        fireTrigger();
    }
}
