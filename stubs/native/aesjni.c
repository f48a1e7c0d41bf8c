/*
 * Stand-in for the native library libaesjni that com.telnelor.aesjni.CryptUtil loads, written for
 * this project (the original library is not served here). It implements the cipher fixed for the
 * stand-ins: AES-128-CBC with PKCS#7 padding, key = the 16 ASCII bytes "RichwayStandIn16";
 * crypt() returns a fresh random 16-byte IV (from /dev/urandom) followed by the ciphertext,
 * decrypt() reads the IV from the first 16 bytes. The stand-in backend (stubs/backend) does the
 * same with javax.crypto AES/CBC/PKCS5Padding.
 *
 * Build (build/native.sh): gcc -shared -fPIC -O2 -I$JAVA_HOME/include -I$JAVA_HOME/include/linux
 */
#include <jni.h>
#include <fcntl.h>
#include <stdint.h>
#include <stdlib.h>
#include <string.h>
#include <unistd.h>

static const uint8_t KEY[16] = {'R', 'i', 'c', 'h', 'w', 'a', 'y', 'S', 't', 'a', 'n', 'd', 'I', 'n', '1', '6'};

static const uint8_t SBOX[256] = {
    0x63, 0x7c, 0x77, 0x7b, 0xf2, 0x6b, 0x6f, 0xc5, 0x30, 0x01, 0x67, 0x2b, 0xfe, 0xd7, 0xab, 0x76,
    0xca, 0x82, 0xc9, 0x7d, 0xfa, 0x59, 0x47, 0xf0, 0xad, 0xd4, 0xa2, 0xaf, 0x9c, 0xa4, 0x72, 0xc0,
    0xb7, 0xfd, 0x93, 0x26, 0x36, 0x3f, 0xf7, 0xcc, 0x34, 0xa5, 0xe5, 0xf1, 0x71, 0xd8, 0x31, 0x15,
    0x04, 0xc7, 0x23, 0xc3, 0x18, 0x96, 0x05, 0x9a, 0x07, 0x12, 0x80, 0xe2, 0xeb, 0x27, 0xb2, 0x75,
    0x09, 0x83, 0x2c, 0x1a, 0x1b, 0x6e, 0x5a, 0xa0, 0x52, 0x3b, 0xd6, 0xb3, 0x29, 0xe3, 0x2f, 0x84,
    0x53, 0xd1, 0x00, 0xed, 0x20, 0xfc, 0xb1, 0x5b, 0x6a, 0xcb, 0xbe, 0x39, 0x4a, 0x4c, 0x58, 0xcf,
    0xd0, 0xef, 0xaa, 0xfb, 0x43, 0x4d, 0x33, 0x85, 0x45, 0xf9, 0x02, 0x7f, 0x50, 0x3c, 0x9f, 0xa8,
    0x51, 0xa3, 0x40, 0x8f, 0x92, 0x9d, 0x38, 0xf5, 0xbc, 0xb6, 0xda, 0x21, 0x10, 0xff, 0xf3, 0xd2,
    0xcd, 0x0c, 0x13, 0xec, 0x5f, 0x97, 0x44, 0x17, 0xc4, 0xa7, 0x7e, 0x3d, 0x64, 0x5d, 0x19, 0x73,
    0x60, 0x81, 0x4f, 0xdc, 0x22, 0x2a, 0x90, 0x88, 0x46, 0xee, 0xb8, 0x14, 0xde, 0x5e, 0x0b, 0xdb,
    0xe0, 0x32, 0x3a, 0x0a, 0x49, 0x06, 0x24, 0x5c, 0xc2, 0xd3, 0xac, 0x62, 0x91, 0x95, 0xe4, 0x79,
    0xe7, 0xc8, 0x37, 0x6d, 0x8d, 0xd5, 0x4e, 0xa9, 0x6c, 0x56, 0xf4, 0xea, 0x65, 0x7a, 0xae, 0x08,
    0xba, 0x78, 0x25, 0x2e, 0x1c, 0xa6, 0xb4, 0xc6, 0xe8, 0xdd, 0x74, 0x1f, 0x4b, 0xbd, 0x8b, 0x8a,
    0x70, 0x3e, 0xb5, 0x66, 0x48, 0x03, 0xf6, 0x0e, 0x61, 0x35, 0x57, 0xb9, 0x86, 0xc1, 0x1d, 0x9e,
    0xe1, 0xf8, 0x98, 0x11, 0x69, 0xd9, 0x8e, 0x94, 0x9b, 0x1e, 0x87, 0xe9, 0xce, 0x55, 0x28, 0xdf,
    0x8c, 0xa1, 0x89, 0x0d, 0xbf, 0xe6, 0x42, 0x68, 0x41, 0x99, 0x2d, 0x0f, 0xb0, 0x54, 0xbb, 0x16};

static uint8_t INV_SBOX[256];

/* 11 round keys of 16 bytes, expanded once from KEY. */
static uint8_t round_keys[176];

static uint8_t xtime(uint8_t x) { return (uint8_t)((x << 1) ^ ((x >> 7) * 0x1b)); }

static uint8_t mul(uint8_t a, uint8_t b) {
    uint8_t r = 0;
    while (b) {
        if (b & 1) r ^= a;
        a = xtime(a);
        b >>= 1;
    }
    return r;
}

/* Run once when the JVM loads the library, before any native method can be called. */
JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *vm, void *reserved) {
    for (int i = 0; i < 256; i++) INV_SBOX[SBOX[i]] = (uint8_t)i;
    memcpy(round_keys, KEY, 16);
    uint8_t rcon = 1;
    for (int i = 16; i < 176; i += 4) {
        uint8_t t[4];
        memcpy(t, round_keys + i - 4, 4);
        if (i % 16 == 0) {
            uint8_t first = t[0];
            t[0] = SBOX[t[1]] ^ rcon;
            t[1] = SBOX[t[2]];
            t[2] = SBOX[t[3]];
            t[3] = SBOX[first];
            rcon = xtime(rcon);
        }
        for (int j = 0; j < 4; j++) round_keys[i + j] = round_keys[i - 16 + j] ^ t[j];
    }
    return JNI_VERSION_1_6;
}

/* The state is column-major as in FIPS-197: byte s[c*4 + r] is row r of column c. */
static void add_round_key(uint8_t *s, int round) {
    for (int i = 0; i < 16; i++) s[i] ^= round_keys[round * 16 + i];
}

static void encrypt_block(uint8_t *s) {
    uint8_t t[16];
    add_round_key(s, 0);
    for (int round = 1; round <= 10; round++) {
        /* SubBytes and ShiftRows: row r moves left by r columns. */
        for (int c = 0; c < 4; c++)
            for (int r = 0; r < 4; r++) t[c * 4 + r] = SBOX[s[((c + r) % 4) * 4 + r]];
        if (round < 10) {
            for (int c = 0; c < 4; c++) {
                uint8_t *col = t + c * 4, a0 = col[0], a1 = col[1], a2 = col[2], a3 = col[3];
                uint8_t all = a0 ^ a1 ^ a2 ^ a3;
                s[c * 4 + 0] = a0 ^ all ^ xtime(a0 ^ a1);
                s[c * 4 + 1] = a1 ^ all ^ xtime(a1 ^ a2);
                s[c * 4 + 2] = a2 ^ all ^ xtime(a2 ^ a3);
                s[c * 4 + 3] = a3 ^ all ^ xtime(a3 ^ a0);
            }
        } else {
            memcpy(s, t, 16);
        }
        add_round_key(s, round);
    }
}

static void decrypt_block(uint8_t *s) {
    uint8_t t[16];
    add_round_key(s, 10);
    for (int round = 9; round >= 0; round--) {
        /* InvShiftRows and InvSubBytes: row r moves right by r columns. */
        for (int c = 0; c < 4; c++)
            for (int r = 0; r < 4; r++) t[((c + r) % 4) * 4 + r] = INV_SBOX[s[c * 4 + r]];
        memcpy(s, t, 16);
        add_round_key(s, round);
        if (round > 0) {
            for (int c = 0; c < 4; c++) {
                uint8_t *col = s + c * 4, a0 = col[0], a1 = col[1], a2 = col[2], a3 = col[3];
                col[0] = mul(a0, 14) ^ mul(a1, 11) ^ mul(a2, 13) ^ mul(a3, 9);
                col[1] = mul(a0, 9) ^ mul(a1, 14) ^ mul(a2, 11) ^ mul(a3, 13);
                col[2] = mul(a0, 13) ^ mul(a1, 9) ^ mul(a2, 14) ^ mul(a3, 11);
                col[3] = mul(a0, 11) ^ mul(a1, 13) ^ mul(a2, 9) ^ mul(a3, 14);
            }
        }
    }
}

static void throw_new(JNIEnv *env, const char *cls, const char *msg) {
    jclass c = (*env)->FindClass(env, cls);
    if (c != NULL) (*env)->ThrowNew(env, c, msg);
}

static int random_bytes(uint8_t *out, size_t n) {
    int fd = open("/dev/urandom", O_RDONLY);
    if (fd < 0) return -1;
    size_t got = 0;
    while (got < n) {
        ssize_t r = read(fd, out + got, n - got);
        if (r <= 0) {
            close(fd);
            return -1;
        }
        got += (size_t)r;
    }
    close(fd);
    return 0;
}

JNIEXPORT jstring JNICALL Java_com_telnelor_aesjni_CryptUtil_init(JNIEnv *env, jobject thiz, jobject context) {
    return (*env)->NewStringUTF(env, "aesjni-stand-in");
}

JNIEXPORT jbyteArray JNICALL Java_com_telnelor_aesjni_CryptUtil_crypt(JNIEnv *env, jobject thiz, jbyteArray input) {
    jsize len = input == NULL ? 0 : (*env)->GetArrayLength(env, input);
    size_t padded = ((size_t)len / 16 + 1) * 16;
    uint8_t *buf = malloc(16 + padded);
    if (buf == NULL) {
        throw_new(env, "java/lang/OutOfMemoryError", "aesjni: no memory");
        return NULL;
    }
    if (random_bytes(buf, 16) != 0) {
        free(buf);
        throw_new(env, "java/lang/IllegalStateException", "aesjni: cannot read /dev/urandom");
        return NULL;
    }
    if (len > 0) (*env)->GetByteArrayRegion(env, input, 0, len, (jbyte *)(buf + 16));
    memset(buf + 16 + len, (int)(padded - (size_t)len), padded - (size_t)len);
    for (size_t off = 16; off < 16 + padded; off += 16) {
        for (int i = 0; i < 16; i++) buf[off + i] ^= buf[off - 16 + i];
        encrypt_block(buf + off);
    }
    jbyteArray out = (*env)->NewByteArray(env, (jsize)(16 + padded));
    if (out != NULL) (*env)->SetByteArrayRegion(env, out, 0, (jsize)(16 + padded), (const jbyte *)buf);
    free(buf);
    return out;
}

JNIEXPORT jbyteArray JNICALL Java_com_telnelor_aesjni_CryptUtil_decrypt(JNIEnv *env, jobject thiz, jbyteArray input) {
    jsize len = input == NULL ? 0 : (*env)->GetArrayLength(env, input);
    if (len < 32 || len % 16 != 0) {
        throw_new(env, "java/lang/IllegalArgumentException", "aesjni: input is not IV + whole AES blocks");
        return NULL;
    }
    uint8_t *buf = malloc((size_t)len);
    if (buf == NULL) {
        throw_new(env, "java/lang/OutOfMemoryError", "aesjni: no memory");
        return NULL;
    }
    (*env)->GetByteArrayRegion(env, input, 0, len, (jbyte *)buf);
    /* Walk backwards so that each block still finds the previous ciphertext block intact. */
    for (jsize off = len - 16; off >= 16; off -= 16) {
        decrypt_block(buf + off);
        for (int i = 0; i < 16; i++) buf[off + i] ^= buf[off - 16 + i];
    }
    int pad = buf[len - 1];
    int ok = pad >= 1 && pad <= 16;
    for (int i = 0; ok && i < pad; i++) ok = buf[len - 1 - i] == pad;
    if (!ok) {
        free(buf);
        throw_new(env, "java/lang/IllegalArgumentException", "aesjni: bad padding");
        return NULL;
    }
    jsize n = len - 16 - pad;
    jbyteArray out = (*env)->NewByteArray(env, n);
    if (out != NULL && n > 0) (*env)->SetByteArrayRegion(env, out, 0, n, (const jbyte *)(buf + 16));
    free(buf);
    return out;
}
