/*
 * Holds a reusable boolean flag guarded by this object's monitor. signal sets it and wakes all
 * waiters, the await methods block until it is set, and consume reads and clears it.
 */
package unnamed;

public class SignalGate {

    public boolean signaled;
    
    public final Clock lock;
    
    public SignalGate(){
        this(Clock.DEFAULT);
    }
    
    public SignalGate(Clock clock){
        this.lock = clock;
    }
    
    public synchronized boolean signal(){
        // Returns false when the flag is already set, so only the first signal after a consume
        // reports true.
        if(signaled) return false;
        signaled = true;
        notifyAll();
        return true;
    }
    
    public synchronized void awaitUninterruptibly(){
        boolean interrupted = false;
        while(!signaled){
            try{
                wait();
            }catch(InterruptedException e){
                // An interrupt does not end the wait; it is re-asserted on the thread once the
                // flag is seen.
                interrupted = true;
            }
        }
        if(interrupted)
            Thread.currentThread().interrupt();
    }
    
    public synchronized void await() throws InterruptedException{
        while(!signaled){
            wait();
        }
    }
    
    public synchronized boolean consume(){
        boolean old = signaled;
        signaled = false;
        return old;
    }
    
    public synchronized boolean isSignaled(){
        return signaled;
    }
    
}
