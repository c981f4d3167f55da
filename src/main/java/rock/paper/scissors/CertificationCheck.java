package rock.paper.scissors;

import android.content.Context;

import java.io.IOException;

/**
 * After the server accepted a name and ID number, the local check (ChainedStep) refuses a name
 * with a sensitive word and sets the age group by the server clock. A server that can't be
 * reached becomes the server-busy error (400003) that the player is shown; nothing passes then.
 */
public final class CertificationCheck implements StepFactory, ErrorMapper {
    public final Context context;
    public final String name;
    public final String idNumber;

    public CertificationCheck(Context context, String name, String idNumber) {
        this.context = context;
        this.name = name;
        this.idNumber = idNumber;
    }

    @Override
    public LoadStep create(Object value) {
        // value is not used; the check runs on the name and ID number given here.
        return new ChainedStep(context, name, idNumber);
    }

    @Override
    public LoadStep handle(Throwable th) throws Throwable {
        // Only IOException becomes the busy error; any other failure passes on unchanged.
        if (th instanceof IOException) {
            throw new AppException("400003", "系统繁忙，请稍后再试");
        }
        throw th;
    }
}
