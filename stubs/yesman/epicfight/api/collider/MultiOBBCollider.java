/* Stand-in for Epic Fight's MultiOBBCollider (outside code that can't be had here): a count of boxes of one size and centre. */
package yesman.epicfight.api.collider;

public class MultiOBBCollider extends Collider {
    public final int count;
    public final double sizeX, sizeY, sizeZ, centerX, centerY, centerZ;

    public MultiOBBCollider(int count, double sizeX, double sizeY, double sizeZ, double centerX, double centerY, double centerZ) {
        this.count = count;
        this.sizeX = sizeX;
        this.sizeY = sizeY;
        this.sizeZ = sizeZ;
        this.centerX = centerX;
        this.centerY = centerY;
        this.centerZ = centerZ;
    }

    @Override
    public String toString() {
        return "MultiOBBCollider[" + count + " x (" + sizeX + ", " + sizeY + ", " + sizeZ + ") at (" + centerX + ", " + centerY + ", " + centerZ + ")]";
    }
}
