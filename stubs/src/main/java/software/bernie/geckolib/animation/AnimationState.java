// Stand-in for GeckoLib's AnimationState: no playback, so nothing is ever current.
package software.bernie.geckolib.animation;

public class AnimationState<T> {
    public boolean isCurrentAnimation(RawAnimation animation) { return false; }
    public boolean isMoving() { return false; }
    public PlayState setAndContinue(RawAnimation animation) { return PlayState.CONTINUE; }
}
