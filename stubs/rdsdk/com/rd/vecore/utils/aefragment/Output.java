// Stand-in for the RD SDK's com.rd.vecore.utils.aefragment.Output (what a fragment provider hands to the AE player).
package com.rd.vecore.utils.aefragment;

public abstract class Output {
}
