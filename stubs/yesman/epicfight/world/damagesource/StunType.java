/* Stand-in for Epic Fight's StunType (outside code that can't be had here). */
package yesman.epicfight.world.damagesource;

public enum StunType { NONE, SHORT, LONG, HOLD, KNOCKDOWN, NEUTRALIZE, FALL }
