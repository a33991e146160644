// Stand-in for GeckoLib's AnimationState: no playback, so nothing is ever current.
package software.bernie.geckolib.animation;

public class AnimationState<T> {
    private final AnimationController<?> controller;

    public AnimationState(AnimationController<?> controller) { this.controller = controller; }

    public AnimationController<?> getController() { return controller; }
    public boolean isCurrentAnimation(RawAnimation animation) { return false; }
    public boolean isMoving() { return false; }
    public PlayState setAndContinue(RawAnimation animation) { return PlayState.CONTINUE; }
}
