// Stand-in for com.zentaria.widgets.changes.WidgetChange: the kinds of widget changes and widgets, named as the server sends them
package com.zentaria.widgets.changes;

public class WidgetChange {
    public static enum ChangeType {
        a, b, J, an, az, as, H, I, O, ag, r, q, p, z, ab, ah, k, n, o, B, C, A, ax, l, m, t, f, E, u, v, aC, aF, aJ, aA, aB, S, T, U, R, aL, i, K, L, M, am, av, aK, aM, aO, aN, aj, af, ar, al, c, e, aI, ac, Q, d, V, g, ao, aq, ap, h, aa, ay, at, au, ak, j, x, y, aH, aG, ai;
    }
    public static enum WidgetType {
        k, u, B, n, H, b, d, g, A, E, t, l, h, y, F, D, i, w, j, e, f, z, I, q, a, G, NONE, TEXTFIELD, r, m, C;
    }
}
