package com.cylaria.clientapp.auth;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.app.Application;

import com.cylaria.clientapp.data.context.shareds.AppSettings;
import com.cylaria.clientapp.domain.CommonInteractor;
import com.cylaria.clientapp.presentation.presenter.PinInputPresenter;
import com.cylaria.clientapp.presentation.presenter.contract.PinInputContract;
import com.cylaria.stubs.Device;
import com.cylaria.utils.CryptographyManagerImpl;
import com.cylaria.utils.EncryptedData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.AEADBadTagException;

/** The rules the PIN and fingerprint jobs rest on: the stored PIN's encryption and the PIN pad's branches. */
@RunWith(RobolectricTestRunner.class)
public class AuthRulesTest {
    private final List<String> calls = new ArrayList<>();
    private AppSettings settings;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        Device.install(app);
        settings = new AppSettings(app);
    }

    private <T> T recorder(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            calls.add(method.getName() + (args != null && args[0] instanceof String ? " " + args[0] : ""));
            return method.getReturnType() == boolean.class ? false : null;
        }));
    }

    @Test
    public void thePinDecryptsOnlyWithTheIvItWasEncryptedWith() throws Exception {
        CryptographyManagerImpl crypto = new CryptographyManagerImpl();
        EncryptedData sealed = crypto.encryptData("2580", crypto.getInitializedCipherForEncryption("pin-key"));
        assertEquals("2580", crypto.decryptData(sealed.getCiphertext(),
                crypto.getInitializedCipherForDecryption("pin-key", sealed.getInitializationVector())));
        byte[] otherIv = sealed.getInitializationVector().clone();
        otherIv[0] ^= 1;
        assertThrows(AEADBadTagException.class, () -> crypto.decryptData(sealed.getCiphertext(),
                crypto.getInitializedCipherForDecryption("pin-key", otherIv)));
    }

    @Test
    public void givingThePinUpBlanksTheStoredFingerprintPin() {
        settings.setHasPin(true);
        settings.setEncryptedPin(new byte[]{7, 1, 9});
        assertArrayEquals(new byte[]{7, 1, 9}, settings.getAuthData().getEncryptedPinByteArray());
        settings.setHasPin(false);
        assertEquals("", settings.getEncryptedPin());
    }

    @Test
    public void aCorrectPinIsEncryptedFirstUnlessStoredOrBiometryOff() {
        PinInputPresenter presenter = new PinInputPresenter(new CommonInteractor(null, settings, null, null), settings);
        presenter.setView(recorder(PinInputContract.View.class));
        presenter.setPinInputListener(recorder(PinInputContract.PinInputListener.class));
        presenter.passwordCorrect("2580");
        settings.setEncryptedPin(new byte[]{4, 2});
        presenter.passwordCorrect("2580");
        settings.setBiometryEnabled(false);
        settings.setEncryptedPin("");
        presenter.passwordCorrect("1357");
        assertEquals(List.of("encryptPin 2580", "onConfirmPin 2580", "onCorrectPin 2580",
                "onConfirmPin 1357", "onCorrectPin 1357"), calls);
    }
}
