/*
 * Stand-in for Minecraft's Entity (host code that can't be had here): a position, rotation, motion
 * and size in a level, alive until discarded. Methods carry the SRG or mapped names that the code
 * calls. Its text lists the fields its subclasses keep, so what the code set on an entity shows.
 */
package net.minecraft.world.entity;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.StringJoiner;
import java.util.UUID;

import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * Position, rotation and motion are plain fields. The ground flag starts true, unlike Minecraft,
 * where an entity starts off the ground.
 */
public class Entity {
    private final Level level;
    private double x, y, z;
    private float yRot, xRot;
    public float yRotO, xRotO;
    private Vec3 deltaMovement = new Vec3(0, 0, 0);
    protected float width = 0.5F, height = 0.5F, eyeHeight = 0.25F;
    private boolean onGround = true, sprinting;
    private boolean removed;
    private final RandomSource random = RandomSource.create();
    private Runnable ticker;
    public int tickCount;
    public int f_19797_;
    private final UUID uuid = UUID.randomUUID();

    public Entity(Level level) {
        this.level = level;
    }

    public Level level() {
        return level;
    }

    public Level m_9236_() {
        return level;
    }

    public Vec3 position() {
        return new Vec3(x, y, z);
    }

    public Vec3 m_20182_() {
        return position();
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

    public double m_20185_() {
        return x;
    }

    public double m_20186_() {
        return y;
    }

    public double m_20189_() {
        return z;
    }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void setPos(Vec3 position) {
        setPos(position.x, position.y, position.z);
    }

    /** setPos */
    public void m_146884_(Vec3 position) {
        setPos(position);
    }

    /** moveTo */
    public void m_20219_(Vec3 position) {
        setPos(position);
    }

    /** setPosRaw */
    public void m_20343_(double x, double y, double z) {
        setPos(x, y, z);
    }

    /** teleportTo */
    public void m_6021_(double x, double y, double z) {
        setPos(x, y, z);
    }

    public void m_6034_(double x, double y, double z) {
        setPos(x, y, z);
    }

    public float getYRot() {
        return yRot;
    }

    public float m_146908_() {
        return yRot;
    }

    public void setYRot(float yRot) {
        this.yRot = yRot;
    }

    public void m_146922_(float yRot) {
        setYRot(yRot);
    }

    public float getXRot() {
        return xRot;
    }

    public float m_146909_() {
        return xRot;
    }

    public void setXRot(float xRot) {
        this.xRot = xRot;
    }

    public void m_146926_(float xRot) {
        setXRot(xRot);
    }

    public float getEyeHeight() {
        return eyeHeight;
    }

    public float m_20192_() {
        return eyeHeight;
    }

    /** getEyeY */
    public double m_20188_() {
        return y + eyeHeight;
    }

    /** getBbHeight */
    public float m_20206_() {
        return height;
    }

    /** getUUID */
    public UUID m_20148_() {
        return uuid;
    }

    public Vec3 getEyePosition() {
        return new Vec3(x, y + eyeHeight, z);
    }

    public Vec3 m_146892_() {
        return getEyePosition();
    }

    /** The unit vector the entity looks along: yaw 0 faces +Z, yaw 90 faces -X, pitch -90 faces up. */
    public Vec3 getViewVector(float partialTick) {
        // partialTick is ignored and the current xRot and yRot are used, unlike Minecraft, which
        // blends the previous and current rotation by it.
        double pitch = Math.toRadians(xRot), yaw = Math.toRadians(-yRot);
        return new Vec3(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    public Vec3 m_20252_(float partialTick) {
        return getViewVector(partialTick);
    }

    public Vec3 getLookAngle() {
        return getViewVector(1.0F);
    }

    public Vec3 m_20154_() {
        return getLookAngle();
    }

    /** getForward: the direction of the entity's rotation. */
    public Vec3 m_20156_() {
        return getViewVector(1.0F);
    }

    public AABB getBoundingBox() {
        return new AABB(x - width / 2, y, z - width / 2, x + width / 2, y + height, z + width / 2);
    }

    public AABB m_20191_() {
        return getBoundingBox();
    }

    public float distanceTo(Entity other) {
        double dx = x - other.x, dy = y - other.y, dz = z - other.z;
        return (float) Math.sqrt(dx * dx + dy * dy + dz * dz);
    }

    public float m_20270_(Entity other) {
        return distanceTo(other);
    }

    public Vec3 getDeltaMovement() {
        return deltaMovement;
    }

    public void setDeltaMovement(Vec3 deltaMovement) {
        this.deltaMovement = deltaMovement;
    }

    public void m_20256_(Vec3 deltaMovement) {
        setDeltaMovement(deltaMovement);
    }

    public void m_20334_(double x, double y, double z) {
        setDeltaMovement(new Vec3(x, y, z));
    }

    public boolean onGround() {
        return onGround;
    }

    public void setOnGround(boolean onGround) {
        this.onGround = onGround;
    }

    public boolean isSprinting() {
        return sprinting;
    }

    public void setSprinting(boolean sprinting) {
        this.sprinting = sprinting;
    }

    /**
     * Always false, with no team check, unlike Minecraft, where entities on the same team are
     * allied.
     */
    public boolean isAlliedTo(Entity other) {
        return false;
    }

    public RandomSource getRandom() {
        return random;
    }

    public RandomSource m_217043_() {
        return random;
    }

    public DamageSources damageSources() {
        return new DamageSources();
    }

    public boolean isAlive() {
        return !removed;
    }

    public boolean m_6084_() {
        return isAlive();
    }

    public boolean m_213877_() {
        return removed;
    }

    public void m_146870_() {
        removed = true;
    }

    /** Stands for a capability attached to the entity that is ticked with it (Epic Fight's patch). */
    public void attachTicker(Runnable ticker) {
        this.ticker = ticker;
    }

    /** One game tick: the attached capability ticks, then the entity moves by its motion. */
    public void tick() {
        f_19797_ = ++tickCount;
        if (ticker != null) ticker.run();
        // Motion is added straight to the position, with no collision, gravity or drag, unlike
        // Minecraft, where movement goes through move() and its collision checks.
        setPos(x + deltaMovement.x, y + deltaMovement.y, z + deltaMovement.z);
    }

    @Override
    public String toString() {
        StringJoiner text = new StringJoiner(", ", getClass().getSimpleName() + position() + " ", "").setEmptyValue(getClass().getSimpleName() + position());
        for (Class<?> type = getClass(); type != Entity.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers())) continue;
                try {
                    field.setAccessible(true);
                    Object value = field.get(this);
                    text.add(field.getName() + "=" + (value instanceof Entity entity ? entity.getClass().getSimpleName()
                            : value instanceof Float number ? String.format("%.2f", number) : value));
                } catch (ReflectiveOperationException | RuntimeException e) {
                    text.add(field.getName() + "=?");
                }
            }
        }
        return text.toString();
    }
}
