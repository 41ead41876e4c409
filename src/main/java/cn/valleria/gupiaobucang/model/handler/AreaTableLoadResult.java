/*
 * Mutable holder for loaded areas, their section titles and each section's first row position.
 */
package cn.valleria.gupiaobucang.model.handler;

import cn.valleria.gupiaobucang.model.entity.Area;

import java.util.List;

public class AreaTableLoadResult {
    public String[] loadedSectionTitles;
    public List<Area> loadedAreas;
    public List<Integer> loadedSectionFirstRowPositions;
}
