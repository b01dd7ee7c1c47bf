// Stand-in for the RD SDK's com.rd.vecore.models.VisualFilterInterface (something filters can be put on).
package com.rd.vecore.models;

import com.rd.vecore.exception.InvalidArgumentException;

import java.util.List;

public interface VisualFilterInterface {
    void changeFilterList(List<VisualFilterConfig> configs) throws InvalidArgumentException;

    void changeFilter(int filterId, float... params) throws InvalidArgumentException;

    void changeFilter(VisualFilterConfig config) throws InvalidArgumentException;

    List<VisualFilterConfig> getFilterList();
}
