/*
 * A PointF subclass whose only member is an empty constructor.
 */
package com.galdevex.view;

import android.graphics.PointF;

class WordParticleView$Particle extends PointF {
    public WordParticleView$Particle() {
    }
}
