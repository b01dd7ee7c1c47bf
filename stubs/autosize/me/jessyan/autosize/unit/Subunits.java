// Stand-in for me.jessyan.autosize.unit.Subunits (AndroidAutoSize): the secondary units it can adapt.
package me.jessyan.autosize.unit;

public enum Subunits {
    NONE, PT, IN, MM
}
