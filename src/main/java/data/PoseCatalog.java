package data;

import java.util.ArrayList;

/**
 * The poses every screen reads, in catalog order. Empty until MainActivity has read them from
 * PoseDataLoader; never null.
 */
public class PoseCatalog {
    public static ArrayList<Pose> poses = new ArrayList<>();
}
