// Stand-in for the RD SDK's com.rd.vecore.models.PermutationMode (media of a scene one after another, or together).
package com.rd.vecore.models;

public enum PermutationMode {
    LINEAR_MODE, COMBINATION_MODE
}
