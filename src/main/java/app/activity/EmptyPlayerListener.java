/*
 * Implements the player listener interface f2_2 with every callback left empty except o. That one
 * logs each reported playback state under the tag "FadeMove". All other events are ignored.
 */
package app.activity;

import java.util.List;

import l8.c_2;

import q7.b_2;

import x6.b2_2;
import x6.d2_2;
import x6.e2_2;
import x6.f2_2;
import x6.g2_2;
import x6.i1_2;
import x6.k1_2;
import x6.q_2;
import x6.r_2;
import x6.y2_2;

import y8.o_2;

import z8.z_2;

public final class EmptyPlayerListener implements f2_2 {
    @Override 
    public final void D(int i, boolean flag) {
    }

    @Override 
    public final void I(int i, int i2) {
    }

    @Override 
    public final void L(e2_2 value) {
    }

    @Override 
    public final void M(b_2 value) {
    }

    @Override 
    public final void a(int i) {
    }

    @Override 
    public final void B(boolean flag) {
    }

    @Override 
    public final void C(List list) {
    }

    @Override 
    public final void A() {
    }

    @Override 
    public final void P(boolean flag) {
    }

    @Override 
    public final void j(int i, boolean flag) {
    }

    @Override 
    public final void e(k1_2 value) {
    }

    @Override 
    public final void h(boolean flag) {
    }

    @Override 
    public final void g(y2_2 value) {
    }

    @Override 
    public final void c(r_2 value) {
    }

    @Override 
    public final void E() {
    }

    @Override 
    public final void G(z_2 value) {
    }

    @Override 
    public final void l(float f) {
    }

    @Override 
    public final void d(r_2 value) {
    }

    @Override 
    public final void q(boolean flag) {
    }

    @Override 
    public final void u(q_2 value) {
    }

    @Override 
    public final void w(int i) {
    }

    @Override 
    public final void z(int i) {
    }

    @Override 
    public final void y() {
    }

    @Override 
    public final void k(int i, g2_2 first, g2_2 second) {
    }

    @Override 
    public final void s(i1_2 value, int i) {
    }

    /**
     * Maps state codes 1 to 4 to fixed labels and anything else to UNKNOWN_STATE, then passes
     * "changed state to " plus the label to o_2.b. For example, 3 yields "changed state to
     * ExoPlayer.STATE_READY     -", and 0 or 5 yields the unknown label.
     */
    @Override 
    public final void o(int i) {
        String concat;
        if (i == 1) {
            concat = "ExoPlayer.STATE_IDLE      -";
        } else if (i == 2) {
            concat = "ExoPlayer.STATE_BUFFERING -";
        } else if (i == 3) {
            concat = "ExoPlayer.STATE_READY     -";
        } else if (i == 4) {
            concat = "ExoPlayer.STATE_ENDED     -";
        } else {
            concat = "UNKNOWN_STATE             -";
        }
        // The labels are padded to the same width, so the trailing dash lines up across log
        // entries.
        o_2.b("FadeMove", "changed state to ".concat(concat));
    }

    @Override 
    public final void m(d2_2 value) {
    }

    @Override 
    public final void n(c_2 value) {
    }

    @Override 
    public final void F(b2_2 value) {
    }
}
