// Stand-in for the RD SDK's com.rd.xpk.editor.modal.ParticleEffect (a particle effect layer).
package com.rd.xpk.editor.modal;

public class ParticleEffect extends M {
}
